/*
 * Holds the items and the selected item for a JComboBox. addObject, deleteObject and editObject
 * change or revisit the list and fire the matching list event. The selection is a separate field
 * that need not be an item, and setting it fires no event.
 */
package swing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Model pre JComboBox, ktorý uchováva položky v zozname a vybranú položku.
 *
 * @param <T> je dátový typ metód tejto štruktúry
 */
public class CombosListModel<T> extends AbstractListModel implements ComboBoxModel {

    private List<T> ts = new ArrayList<>();
    private T selection = null;

    @Override
    public int getSize() {
        return ts.size();
    }

    @Override
    public Object getElementAt(int index) {
        return ts.get(index);
    }

    @Override
    public void setSelectedItem(Object anItem) {
        selection = (T) anItem;
    }

    @Override
    public Object getSelectedItem() {
        return selection;
    }

    public void addObject(T t) {
        ts.add(t);
        int lastRow = ts.size() - 1;
        fireIntervalAdded(this, lastRow, lastRow);
    }

    public void deleteObject(T t) {
        for (int i = 0; i < getSize(); i++) {
            // Matches by reference, not equals, and removes only the first match.
            if (getElementAt(i) == t) {
                ts.remove(i);
                fireIntervalRemoved(this, i, i);
                break;
            }
        }
    }

    public void editObject(T t) {
        // contains uses equals, yet the loop below fires only for the same reference.
        if (ts.contains(t)) {
            for (int i = 0; i < getSize(); i++) {
                if (getElementAt(i) == t) {
                    fireContentsChanged(this, i, i);
                    break;
                }
            }
        }
    }
}
