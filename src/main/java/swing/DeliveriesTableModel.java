package swing;

import entities.Delivery;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Model pre tabuľku dodávok: jeden riadok je jedna dodávka, stĺpec 0 je jej ID.
 */
public class DeliveriesTableModel extends AbstractTableModel {

    private static final String[] COLUMNS = {"ID", "Číslo", "Dátum", "Dodávateľ", "Odberateľ", "Objem (m3)"};
    private List<Delivery> deliveries = new ArrayList<Delivery>();

    @Override
    public int getRowCount() {
        return deliveries.size();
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
        Delivery delivery = deliveries.get(row);
        switch (column) {
            case 0:
                return delivery.getId();
            case 1:
                return delivery.getFormatedDateAndNumber();
            case 2:
                return delivery.getFormatedDate();
            case 3:
                return delivery.getSuplier();
            case 4:
                return delivery.getCustomer();
            default:
                return delivery.getCubature();
        }
    }

    public Delivery getDelivery(int row) {
        return deliveries.get(row);
    }

    public void addDelivery(Delivery delivery) {
        deliveries.add(delivery);
        int lastRow = deliveries.size() - 1;
        fireTableRowsInserted(lastRow, lastRow);
    }

    /**
     * The row keeps the stored delivery: EditDelivery has merged the edited copy into it, so the
     * row is only redrawn. A delivery that no row equals changes nothing.
     */
    public void editDelivery(Delivery delivery) {
        int row = deliveries.indexOf(delivery);
        if (row != -1) {
            fireTableRowsUpdated(row, row);
        }
    }

    public void deleteDelivery(Delivery delivery) {
        int row = deliveries.indexOf(delivery);
        if (row != -1) {
            deliveries.remove(row);
            fireTableRowsDeleted(row, row);
        }
    }

    public void refresh() {
        fireTableDataChanged();
    }
}
