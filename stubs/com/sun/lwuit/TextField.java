// Stand-in for LWUIT, which no registry serves: just the members that Steps calls, drawn
// through the phone's own lcdui screens.
package com.sun.lwuit;

public class TextField extends TextArea {

    public TextField(String text) {
        super(text);
    }

    public TextField(int columns) {
        super("");
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setConstraint(int constraint) {
        this.constraint = constraint;
    }
}
