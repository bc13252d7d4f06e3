// Stand-in for LWUIT, which no registry serves: just the members that Steps calls, drawn
// through the phone's own lcdui screens.
package com.sun.lwuit;

public class Dialog extends Form {

    private Form previous;
    private boolean open;

    public Dialog(String title) {
        super(title);
    }

    /**
     * Modal: waits until dispose, except on the thread delivering a phone event, which must go on
     * so that the dialog's own commands get through.
     */
    public void show() {
        synchronized (this) {
            if (!open) {
                previous = Display.current;
                open = true;
            }
        }
        super.show();
        if (Thread.currentThread() == Display.eventThread) {
            return;
        }
        synchronized (this) {
            while (open) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Closes the dialog back to the form that was up before it. */
    public void dispose() {
        if (previous != null) {
            previous.show();
        }
        synchronized (this) {
            open = false;
            notifyAll();
        }
    }
}
