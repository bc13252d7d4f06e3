// Stand-in for LWUIT, which no registry serves: just the members that Steps calls, drawn
// through the phone's own lcdui screens.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.Layout;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class Form {

    String title;
    Vector components = new Vector();
    Vector commands = new Vector();
    Vector commandListeners = new Vector();
    /** Set when the phone's screen no longer matches the form. */
    boolean dirty = true;
    /** The phone's form for the components; its items stay its own across rebuilds. */
    javax.microedition.lcdui.Form page;
    /** What the phone shows: page, or an implicit list when a List is the only component. */
    Displayable screen;

    private CommandListener listener = new CommandListener() {

        public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
            Display.eventThread = Thread.currentThread();
            try {
                if (c == javax.microedition.lcdui.List.SELECT_COMMAND) {
                    ((List) components.elementAt(0)).select(((javax.microedition.lcdui.List) d).getSelectedIndex());
                    return;
                }
                for (int i = 0; i < commands.size(); i++) {
                    Command cmd = (Command) commands.elementAt(i);
                    if (cmd.peer == c) {
                        ActionEvent e = new ActionEvent(cmd);
                        for (int j = 0; j < commandListeners.size(); j++) {
                            ((ActionListener) commandListeners.elementAt(j)).actionPerformed(e);
                        }
                    }
                }
            } finally {
                Display.eventThread = null;
            }
        }
    };

    public Form() {
        this("");
    }

    public Form(String title) {
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
        dirty = true;
    }

    /**
     * The layout is ignored here, whereas LWUIT's Form.setLayout sets how the form's content pane
     * places its components.
     */
    public void setLayout(Layout layout) {
    }

    public void addComponent(Component c) {
        if (c.parent != null) {
            throw new IllegalArgumentException("Component is already contained in a Form");
        }
        components.addElement(c);
        c.parent = this;
        dirty = true;
    }

    /**
     * The constraint is dropped here, whereas in LWUIT it tells the form's layout where to place
     * the component, such as BorderLayout.CENTER.
     */
    public void addComponent(Object constraints, Component c) {
        addComponent(c);
    }

    public void removeComponent(Component c) {
        if (components.removeElement(c)) {
            c.parent = null;
            dirty = true;
        }
    }

    public void removeAll() {
        for (int i = 0; i < components.size(); i++) {
            ((Component) components.elementAt(i)).parent = null;
        }
        components.removeAllElements();
        dirty = true;
    }

    public int getComponentCount() {
        return components.size();
    }

    public void addCommand(Command c) {
        commands.addElement(c);
        dirty = true;
    }

    public void addCommandListener(ActionListener l) {
        commandListeners.addElement(l);
    }

    /** Puts the form up on the phone, rebuilding the phone's screen only after a change. */
    public synchronized void show() {
        boolean rebuilt = dirty;
        if (dirty) {
            dirty = false;
            if (components.size() == 1 && components.elementAt(0) instanceof List) {
                List l = (List) components.elementAt(0);
                javax.microedition.lcdui.List list = new javax.microedition.lcdui.List(title, Choice.IMPLICIT, l.names(), null);
                if (l.selected < l.size()) {
                    list.setSelectedIndex(l.selected, true);
                }
                screen = list;
            } else {
                if (page == null) {
                    page = new javax.microedition.lcdui.Form(title);
                }
                page.deleteAll();
                page.setTitle(title);
                for (int i = 0; i < components.size(); i++) {
                    page.append(((Component) components.elementAt(i)).item());
                }
                screen = page;
            }
            for (int i = 0; i < commands.size(); i++) {
                screen.addCommand(((Command) commands.elementAt(i)).peer);
            }
            screen.setCommandListener(listener);
        }
        if (rebuilt || Display.current != this) {
            Display.current = this;
            Display.display.setCurrent(screen);
        }
    }
}
