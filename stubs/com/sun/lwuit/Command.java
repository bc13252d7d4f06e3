// Stand-in for LWUIT, which no registry serves: just the members that Steps calls, drawn
// through the phone's own lcdui screens.
package com.sun.lwuit;

public class Command {

    /** The phone's command that stands for this one on every form it is added to. */
    javax.microedition.lcdui.Command peer;

    public Command(String name) {
        peer = new javax.microedition.lcdui.Command(name, javax.microedition.lcdui.Command.SCREEN, 1);
    }
}
