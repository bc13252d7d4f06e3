// Stand-in for LWUIT, which no registry serves: just the members that Steps calls, drawn
// through the phone's own lcdui screens.
package com.sun.lwuit;

import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class TextArea extends Component {

    public static final int ANY = 0;
    String text;
    boolean editable = true;
    int maxSize = 124;
    int constraint = ANY;
    /** An editable area is the phone's text field, any other a string item. */
    Item peer;

    public TextArea(String text) {
        this.text = text;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    // The phone's string item wraps its lines itself.
    public void setSingleLineTextArea(boolean singleLine) {
    }

    public void setText(String text) {
        this.text = text;
        if (peer instanceof javax.microedition.lcdui.TextField) {
            ((javax.microedition.lcdui.TextField) peer).setString(text);
        } else if (peer != null) {
            ((StringItem) peer).setText(text);
        }
    }

    public String getText() {
        if (peer instanceof javax.microedition.lcdui.TextField) {
            return ((javax.microedition.lcdui.TextField) peer).getString();
        }
        return text;
    }

    Item item() {
        if (peer == null) {
            if (editable) {
                peer = new javax.microedition.lcdui.TextField(null, text, maxSize, constraint);
            } else {
                peer = new StringItem(null, text);
            }
        }
        return peer;
    }
}
