// Stand-in for LWUIT, which no registry serves: just the members that Steps calls, drawn
// through the phone's own lcdui screens.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.list.ListCellRenderer;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;

public class List extends Component {

    Vector items = new Vector();
    int selected = 0;
    Vector listeners = new Vector();
    ListCellRenderer renderer;

    public List() {
    }

    public List(Object[] items) {
        for (int i = 0; i < items.length; i++) {
            this.items.addElement(items[i]);
        }
    }

    public void addItem(Object item) {
        items.addElement(item);
        changed();
    }

    public int size() {
        return items.size();
    }

    public int getSelectedIndex() {
        return selected;
    }

    public Object getSelectedItem() {
        return selected < items.size() ? items.elementAt(selected) : null;
    }

    public void addActionListener(ActionListener l) {
        listeners.addElement(l);
    }

    public void setListCellRenderer(ListCellRenderer renderer) {
        this.renderer = renderer;
        changed();
    }

    /** A pick on the phone: selects the index and tells the listeners. */
    void select(int index) {
        selected = index;
        ActionEvent e = new ActionEvent(this);
        for (int i = 0; i < listeners.size(); i++) {
            ((ActionListener) listeners.elementAt(i)).actionPerformed(e);
        }
    }

    String[] names() {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.elementAt(i));
        }
        return names;
    }

    /** Beside other components the list is a choice group, each element drawn by the renderer. */
    Item item() {
        ChoiceGroup group = new ChoiceGroup(null, Choice.EXCLUSIVE);
        for (int i = 0; i < items.size(); i++) {
            Object value = items.elementAt(i);
            Component c = renderer == null ? null
                    : renderer.getListCellRendererComponent(this, value, i, i == selected);
            if (c instanceof Label) {
                // The renderer may reuse its label, so it is read at once.
                Label l = (Label) c;
                group.append(l.text, l.icon == null ? null : l.icon.image);
            } else {
                group.append(String.valueOf(value), null);
            }
        }
        if (selected < items.size()) {
            group.setSelectedIndex(selected, true);
        }
        return group;
    }
}
