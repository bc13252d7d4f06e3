// Stand-in for LWUIT, which no registry serves: just the members that Steps calls, drawn
// through the phone's own lcdui screens.
package com.sun.lwuit;

import javax.microedition.lcdui.Item;

public abstract class Component {

    Form parent;

    // The phone's screens size and focus their items themselves.
    public void setHeight(int height) {
    }

    public void setPreferredW(int preferredW) {
    }

    public void setFocus(boolean focused) {
    }

    /** The phone's item that shows this component. */
    abstract Item item();

    void changed() {
        if (parent != null) {
            parent.dirty = true;
        }
    }
}
