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

    private static Display instance = new Display();

    public static void init(MIDlet m) {
        display = javax.microedition.lcdui.Display.getDisplay(m);
    }

    public static Display getInstance() {
        return instance;
    }

    /** Runs r on the phone's event thread, which also paints, and waits until it has run. */
    public void callSeriallyAndWait(final Runnable r) {
        final boolean[] done = new boolean[1];
        display.callSerially(new Runnable() {

            public void run() {
                try {
                    r.run();
                } finally {
                    synchronized (done) {
                        done[0] = true;
                        done.notifyAll();
                    }
                }
            }
        });
        synchronized (done) {
            while (!done[0]) {
                try {
                    done.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
