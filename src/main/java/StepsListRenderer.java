/*
 * Renders each step image as a label with the image as its icon and the step character, worked out
 * from the position. Index 0 shows "1", index 8 shows "9" and index 9 shows "A", matching
 * createSteps' file naming. A null value leaves the label as the previous item set it.
 */
import com.sun.lwuit.Component;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.list.ListCellRenderer;

class StepsListRenderer extends Label implements ListCellRenderer {

    public StepsListRenderer() {
    }

    public Component getListCellRendererComponent(List list, Object value,
            int index, boolean isSelected) {
        
        if (value != null) {
            setIcon((Image) value);
            setHeight(80);
            if (index + 1 > 9) {
                setText(String.valueOf((char) (index + 1 + 55)));
            } else {
                setText(String.valueOf(index + 1));
            }
            setPreferredW(500);
        }
        return this;
    }

    /**
     * Returns no separate focus component.
     */
    public Component getListFocusComponent(List list) {
        return null;
    }
}
