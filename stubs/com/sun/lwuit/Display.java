// Stand-in for LWUIT, which no registry serves: just the members that Steps calls, drawn
// through the phone's own lcdui screens.
package com.sun.lwuit;

import javax.microedition.midlet.MIDlet;

public class Display {

    static javax.microedition.lcdui.Display display;
    /** The form shown last, as LWUIT's current form. */
    static Form current;
    /** The thread delivering a phone event to the listeners, while it does so. */
    static Thread eventThread;

    public static void init(MIDlet m) {
        display = javax.microedition.lcdui.Display.getDisplay(m);
    }
}
