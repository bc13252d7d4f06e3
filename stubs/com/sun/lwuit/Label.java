// Stand-in for LWUIT, which no registry serves: just the members that Steps calls, drawn
// through the phone's own lcdui screens.
package com.sun.lwuit;

import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class Label extends Component {

    Image icon;
    String text;

    public Label() {
    }

    public Label(Image icon) {
        this.icon = icon;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
        changed();
    }

    public void setText(String text) {
        this.text = text;
        changed();
    }

    /** The image with the text as its label; the image's name is its alternate text. */
    Item item() {
        if (icon == null) {
            return new StringItem(null, text);
        }
        return new ImageItem(text, icon.image, ImageItem.LAYOUT_CENTER, icon.name);
    }
}
