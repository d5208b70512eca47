/*
 * Table model that holds one AmountOfWood per row in list order. The add, delete and edit methods
 * change the list and fire the matching row event, so an attached JTable redraws only the rows
 * touched. Cell values are read live from the objects, three of them through their SizeOfWood.
 */
package swing;

import entities.AmountOfWood;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Model pre tabuľku dreva v dodávke: jeden riadok je jedno drevo, stĺpec 0 je jeho ID.
 */
public class WoodsTableModel extends AbstractTableModel {

    private static final String[] COLUMNS = {"ID", "Číslo", "Drevo", "Dĺžka (m)", "Priemer (cm)", "Akosť", "Objem (m3)"};
    private List<AmountOfWood> amountOfWoods = new ArrayList<AmountOfWood>();

    @Override
    public int getRowCount() {
        return amountOfWoods.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        AmountOfWood amountOfWood = amountOfWoods.get(row);
        // Every column past 5 falls to default and shows the size's cubature. Column 6 is the only
        // such column the table has.
        switch (column) {
            case 0:
                return amountOfWood.getId();
            case 1:
                return amountOfWood.getNumber();
            case 2:
                return amountOfWood.getTypeOfWood();
            case 3:
                return amountOfWood.getSizeOfWood().getLenght();
            case 4:
                return amountOfWood.getSizeOfWood().getDiameter();
            case 5:
                return amountOfWood.getQuality();
            default:
                return amountOfWood.getSizeOfWood().getCubature();
        }
    }

    public AmountOfWood getAmountOfWood(int row) {
        return amountOfWoods.get(row);
    }

    public void addAmountOfWood(AmountOfWood amountOfWood) {
        amountOfWoods.add(amountOfWood);
        // The new object is appended, so its row is the last index. For example, a list of 3 after
        // the add gives row 2.
        int lastRow = amountOfWoods.size() - 1;
        fireTableRowsInserted(lastRow, lastRow);
    }

    public void deleteAmountOfWood(AmountOfWood amountOfWood) {
        // indexOf uses equals, so the first equal entry is removed even if it is a different
        // object. A wood not in the list changes nothing and fires no event.
        int row = amountOfWoods.indexOf(amountOfWood);
        if (row != -1) {
            amountOfWoods.remove(row);
            fireTableRowsDeleted(row, row);
        }
    }

    /**
     * Replaces the row of the wood that equals the given one (the same id).
     */
    public void editAmountOfWood(AmountOfWood amountOfWood) {
        int row = amountOfWoods.indexOf(amountOfWood);
        if (row != -1) {
            // Unlike DeliveriesTableModel.editDelivery, this stores the given object in place of
            // the old one before firing.
            amountOfWoods.set(row, amountOfWood);
            fireTableRowsUpdated(row, row);
        }
    }
}
