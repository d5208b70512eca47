/*
 * Drives the running application through its Swing frames to check the delivery list and the
 * delivery form, then checks the results through the entity managers and SQL queries. A supplier
 * and a customer are stored once before all tests and shared by them. Each test stores its own
 * delivery under a distinct number, because the list is searched by number alone. The helpers
 * reach named components with get, change them inside onEdt, and poll with waitUntil wherever the
 * list or the database may not yet show a change. openForm, fillWood, addWood, total and woodRows
 * are package-level so the export and partner tests can reuse them.
 */
package swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Program.click;
import static support.Program.get;
import static support.Program.mainFrame;
import static support.Program.message;
import static support.Program.onEdt;
import static support.Program.press;
import static support.Program.quality;
import static support.Program.sql;
import static support.Program.type;
import static support.Program.waitUntil;
import static support.Program.window;

import entities.AmountOfWood;
import entities.Customer;
import entities.Delivery;
import entities.Suplier;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import mainPackage.MainClass;
import managers.CustomerManager;
import managers.DeliveryManager;
import managers.SuplierManager;

import org.junit.BeforeClass;
import org.junit.Test;

import support.Program;

/**
 * The delivery list, a new delivery, its wood rows, editing and deleting.
 */
public class DeliveryJobsTest {

    /**
     * Shared by every test in the class. The later assertions compare the stored suplier_id with
     * suplier.getId(), so this object must keep the id it got when start stored it.
     */
    private static Suplier suplier = new Suplier();
    private static Customer customer = new Customer();

    /**
     * Runs once before the tests. Program.start(true) comes before the managers take
     * MainClass.getEntityManager(), and the partners are stored before any test opens a form that
     * can choose them.
     */
    @BeforeClass
    public static void start() throws Exception {
        Program.start(true);
        suplier.setName("Lesy Šťavnica");
        customer.setName("Píla Ľubochňa");
        new SuplierManager(MainClass.getEntityManager()).addSuplier(suplier);
        new CustomerManager(MainClass.getEntityManager()).addCustomer(customer);
    }

    /** A stored delivery of the given number with two woods, 1.497 m3 in all. */
    private static Delivery storedDelivery(int number) {
        // Built directly through the entity classes rather than through the form, so the list,
        // edit and delete tests start from known stored data.
        Delivery delivery = new Delivery();
        delivery.setNumber(number);
        delivery.setDate("20240315");
        delivery.setSuplier(suplier);
        // Adds two woods numbered 1 and 2, both Dub of quality I, with sizes looked up by two
        // fixed keys. The delivery's cubature is kept as the running sum of their size cubatures,
        // so getCubature on a new Delivery must already return a number for add to work.
        for (int i = 1; i <= 2; i++) {
            AmountOfWood wood = new AmountOfWood();
            wood.setNumber(i);
            wood.setTypeOfWood(type("Dub"));
            wood.setQuality(quality("I"));
            wood.setSizeOfWood(new managers.SizeOfWoodManager(MainClass.getEntityManager()).getSizeOfWood(i == 1 ? 43050025L : 43000011L));
            delivery.getAmountOfWoods().add(wood);
            delivery.setCubature(delivery.getCubature().add(wood.getSizeOfWood().getCubature()));
        }
        // The returned delivery is the one the tests compare with the hidden id column and with
        // SQL rows, so its id must be set by storing.
        new DeliveryManager(MainClass.getEntityManager()).addDelivery(delivery);
        return delivery;
    }

    /**
     * Returns the list row of the delivery. It waits first, because the deliveries table model may
     * not show the delivery yet when the main frame is taken.
     */
    private static int row(final MainFrame frame, final Delivery delivery) throws Exception {
        final DeliveriesTableModel model = get(frame, "deliveriesTableModel");
        waitUntil("the row of the delivery", new Program.Condition() {
            @Override
            public boolean holds() {
                return model.getRowCount() > 0 && rowOf(model, delivery) != -1;
            }
        });
        // The row is searched again after the wait; the index found inside the condition is not
        // kept.
        return rowOf(model, delivery);
    }

    /**
     * A linear search that matches on number only, so a Delivery holding just a number is enough
     * to find a row. It returns -1 when no row matches.
     */
    private static int rowOf(DeliveriesTableModel model, Delivery delivery) {
        for (int i = 0; i < model.getRowCount(); i++) {
            if (model.getDelivery(i).getNumber().equals(delivery.getNumber())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The selection is made on the event dispatch thread. The edit and delete buttons of the main
     * frame react to it.
     */
    private static void select(MainFrame frame, final int row) throws Exception {
        final JTable table = get(frame, "jTableDeliveries");
        onEdt(new Runnable() {
            @Override
            public void run() {
                table.setRowSelectionInterval(row, row);
            }
        });
    }

    /** Fills the wood inputs of the delivery form; a null type or quality leaves it unchosen. */
    static void fillWood(final AddOrEditDeliveryFrame frame, final String type, final String quality,
            final String length, final String diameter) throws Exception {
        // The components are fetched outside the Runnable because get throws a checked exception
        // that run cannot. The type and quality are then selected as the objects returned by
        // Program.type and Program.quality, not as text.
        final JComboBox<?> types = get(frame, "jComboBoxTypeOfWood");
        final JComboBox<?> qualities = get(frame, "jComboBoxQualityOfWood");
        final JTextField lengthField = get(frame, "jTextFieldLength");
        final JTextField diameterField = get(frame, "jTextFieldDiameter");
        onEdt(new Runnable() {
            @Override
            public void run() {
                // A null name selects null, which leaves the combo box without a choice. The
                // mistake rows in woodRowsFollowTheTotalAndMistakesChangeNothing rely on this.
                types.setSelectedItem(type == null ? null : type(type));
                qualities.setSelectedItem(quality == null ? null : quality(quality));
                lengthField.setText(length);
                diameterField.setText(diameter);
            }
        });
    }

    /**
     * Used for every wood that is expected to be accepted; the rejected inputs go through fillWood
     * and a click instead.
     */
    static void addWood(AddOrEditDeliveryFrame frame, String type, String quality, String length, String diameter) throws Exception {
        fillWood(frame, type, quality, length, diameter);
        press(frame, "jButtonAddWood");
    }

    /**
     * The total is compared as label text, so assertions use strings with three decimals such as
     * "1.782".
     */
    static String total(AddOrEditDeliveryFrame frame) throws Exception {
        return ((JLabel) get(frame, "jLabelAllCubatureNumber")).getText();
    }

    static int woodRows(AddOrEditDeliveryFrame frame) throws Exception {
        return ((JTable) get(frame, "jTableWoods")).getRowCount();
    }

    private static void selectWood(AddOrEditDeliveryFrame frame, final int row) throws Exception {
        final JTable table = get(frame, "jTableWoods");
        onEdt(new Runnable() {
            @Override
            public void run() {
                table.setRowSelectionInterval(row, row);
            }
        });
    }

    /**
     * Sends an Enter key press straight to the diameter field instead of pressing a button. This
     * checks that Enter adds a new wood, or confirms an edit, just as the buttons do.
     */
    private static void enter(AddOrEditDeliveryFrame frame) throws Exception {
        final JTextField field = get(frame, "jTextFieldDiameter");
        onEdt(new Runnable() {
            @Override
            public void run() {
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
            }
        });
    }

    /** Opens the form of the selected or of a new delivery and waits until it is filled. */
    static AddOrEditDeliveryFrame openForm(MainFrame frame, String button) throws Exception {
        // The button is either the add or the edit button of the main frame; both open the same
        // form.
        click(frame, button);
        final AddOrEditDeliveryFrame form = window(AddOrEditDeliveryFrame.class);
        // The form counts as filled only when its title ends in ": ", eight digits, a hyphen and a
        // number. That is the date and the delivery number, as in the title checked in
        // newDeliveryGetsNextNumberTodayAndIsStoredWithItsTotal.
        waitUntil("the delivery number in the title", new Program.Condition() {
            @Override
            public boolean holds() {
                return form.getTitle().matches(".*: \\d{8}-\\d+");
            }
        });
        return form;
    }

    /** Sets a shipment whose driver is longer than its column, so the delivery cannot be stored. */
    private static void longShipment(AddOrEditDeliveryFrame form) throws Exception {
        click(form, "jButtonShipment");
        ShipmentFrame shipment = window(ShipmentFrame.class);
        ((JTextField[]) get(shipment, "jTextFields"))[2].setText(String.join("", java.util.Collections.nCopies(300, "Ľ")));
        // OK here only hands the shipment to the form. The failure comes later, when the form's
        // own OK tries to store the delivery.
        press(shipment, "jButtonOK");
    }

    @Test
    public void listShowsStoredDeliveriesWithHiddenIdAndButtonsForSelection() throws Exception {
        Delivery delivery = storedDelivery(7);
        MainFrame frame = mainFrame();
        int row = row(frame, delivery);
        JTable table = get(frame, "jTableDeliveries");
        // The model keeps the delivery id in column 0, but the view gives that column a width of
        // 0.
        assertEquals(0, table.getColumnModel().getColumn(0).getWidth());
        assertEquals(delivery.getId(), table.getModel().getValueAt(row, 0));
        // Edit and delete stay disabled until a row is selected.
        assertFalse(((javax.swing.JButton) get(frame, "jButtonEditDelivery")).isEnabled());
        assertFalse(((javax.swing.JButton) get(frame, "jButtonDeleteDelivery")).isEnabled());
        select(frame, row);
        assertTrue(((javax.swing.JButton) get(frame, "jButtonEditDelivery")).isEnabled());
        assertTrue(((javax.swing.JButton) get(frame, "jButtonDeleteDelivery")).isEnabled());
    }

    @Test
    public void newDeliveryGetsNextNumberTodayAndIsStoredWithItsTotal() throws Exception {
        // Storing delivery 41 gives the table a known maximum. The new delivery must get that
        // maximum plus one, so if 41 is the highest number stored, the title ends in "-42".
        storedDelivery(41);
        int next = ((Integer) sql("select max(number) from Delivery")) + 1;
        MainFrame frame = mainFrame();
        AddOrEditDeliveryFrame form = openForm(frame, "jButtonAddDelivery");
        // Formatted with the same pattern as the date column, which is later asserted equal to
        // this string.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertEquals("Nová dodávka: " + today + "-" + next, form.getTitle());

        // The form is handed the supplier and then the customer, each on the event dispatch
        // thread. The stored suplier_id is checked below.
        onEdt(() -> form.choosedBussinessPartner(suplier));
        onEdt(() -> form.choosedBussinessPartner(customer));
        addWood(form, "Dub", "I", "30.5", "25");
        // The length "31,0" uses a decimal comma and must still be accepted, since three rows are
        // expected.
        addWood(form, "Cer", "II", "31,0", "40");
        addWood(form, "Jelša", "III.A", "35.5", "100");
        assertEquals(3, woodRows(form));
        assertEquals("33.275", total(form));

        press(form, "jButtonOK");
        // Only the number is set, which is all rowOf compares, so row waits until the new delivery
        // appears in the list.
        Delivery stored = new Delivery();
        stored.setNumber(next);
        row(frame, stored);
        // BigDecimal.equals also compares scale, so the stored cubature must have exactly three
        // decimals, like the label.
        assertEquals(new BigDecimal("33.275"), sql("select cubature from Delivery where number = ?", next));
        assertEquals(today, sql("select date from Delivery where number = ?", next));
        assertEquals(suplier.getId(), sql("select suplier_id from Delivery where number = ?", next));
        // Each of the three woods must be linked to the delivery through its own row of
        // Delivery_AmountOfWood.
        assertEquals(3, sql("select count(*) from Delivery d join Delivery_AmountOfWood j on j.Delivery_ID = d.id where d.number = ?", next));

        // A delivery that cannot be stored is reported and gets no row.
        int rows = ((JTable) get(frame, "jTableDeliveries")).getRowCount();
        // The row count was taken before this form, so a failed save shows up as an unchanged
        // count.
        AddOrEditDeliveryFrame failing = openForm(frame, "jButtonAddDelivery");
        longShipment(failing);
        press(failing, "jButtonOK");
        // message() takes the error dialog; its text is not checked here.
        message();
        assertEquals(rows, ((JTable) get(frame, "jTableDeliveries")).getRowCount());
    }

    @Test
    public void woodRowsFollowTheTotalAndMistakesChangeNothing() throws Exception {
        AddOrEditDeliveryFrame form = openForm(mainFrame(), "jButtonAddDelivery");
        addWood(form, "Dub", "I", "30.5", "25");
        fillWood(form, "Dub", "I", "30.0", "11");
        enter(form);
        assertEquals(2, woodRows(form));
        // 30.5 by 25 gives 1.497 and 30.0 by 11 gives 0.285, so the total is 1.782. The second
        // wood was added by Enter.
        assertEquals("1.782", total(form));

        // Edit with OK, Cancel and Enter; the edited row keeps its number and id.
        AmountOfWood first = ((WoodsTableModel) ((JTable) get(form, "jTableWoods")).getModel()).getAmountOfWood(0);
        selectWood(form, 0);
        press(form, "jButtonEditWood");
        fillWood(form, "Dub", "I", "30.5", "30");
        press(form, "jButtonOKEditWood");
        // With diameter 30 the first wood becomes 2.156, and 2.156 + 0.285 = 2.441.
        assertEquals("2.441", total(form));
        // In the woods table, column 0 holds the wood's id and model column 1 its number. The edit
        // must keep both.
        assertEquals(first.getId(), ((JTable) get(form, "jTableWoods")).getValueAt(0, 0));
        assertEquals(1, ((JTable) get(form, "jTableWoods")).getModel().getValueAt(0, 1));
        selectWood(form, 0);
        press(form, "jButtonEditWood");
        fillWood(form, "Dub", "I", "35.5", "100");
        // Cancel drops the values typed after Edit, so the total stays 2.441.
        press(form, "jButtonCancelEditWood");
        assertEquals("2.441", total(form));
        selectWood(form, 1);
        press(form, "jButtonEditWood");
        fillWood(form, "Dub", "I", "30.0", "12");
        enter(form);
        // Enter confirms the edit of row 1: 30.0 by 12 is 0.339, and 2.156 + 0.339 = 2.495.
        assertEquals("2.495", total(form));

        selectWood(form, 0);
        press(form, "jButtonDeleteWood");
        assertEquals(1, woodRows(form));
        // Only the second wood is left, 0.339, still numbered 2.
        assertEquals("0.339", total(form));

        // Each row gives type, quality, length, diameter and the expected message. A null leaves a
        // combo box unchosen, "tri" is not a number, and the last combination has no matching
        // wood.
        String[][] mistakes = {
            {null, "I", "30.5", "25", "Zvoľte drevo."},
            {"Dub", null, "30.5", "25", "Zvoľte akosť."},
            {"Dub", "I", "tri", "25", "Zadané parametre nie sú čísla."},
            {"Smrek", "I", "30.5", "25", "Drevo s takýmito hodnotami neexistuje."},
        };
        for (String[] mistake : mistakes) {
            fillWood(form, mistake[0], mistake[1], mistake[2], mistake[3]);
            click(form, "jButtonAddWood");
            // message() returns the text of the message shown after the click.
            assertEquals(mistake[4], message());
        }
        fillWood(form, "Dub", "I", "30.5", "25");
        ((JTextField) get(form, "jTextFieldNumber")).setText("2");
        // The number 2 is the one the remaining wood kept, so the add is refused as a duplicate
        // even though the values are valid.
        click(form, "jButtonAddWood");
        assertEquals("Drevo s takýmto číslom už existuje.", message());
        // Neither the mistakes nor the duplicate changed the rows or the total.
        assertEquals(1, woodRows(form));
        assertEquals("0.339", total(form));
        press(form, "jButtonCancel");
    }

    @Test
    public void editStoresChangesOnOkAndCancelLeavesStoredDelivery() throws Exception {
        Delivery delivery = storedDelivery(8);
        MainFrame frame = mainFrame();
        select(frame, row(frame, delivery));
        AddOrEditDeliveryFrame form = openForm(frame, "jButtonEditDelivery");
        // The edit form loads both stored woods.
        assertEquals(2, woodRows(form));
        selectWood(form, 0);
        press(form, "jButtonDeleteWood");
        addWood(form, "Cer", "II", "33.0", "50");
        // Cancel after deleting one wood and adding another must leave the delivery object and its
        // stored links as they were.
        press(form, "jButtonCancel");
        assertEquals(2, delivery.getAmountOfWoods().size());
        // The first wood is still number 1, so the deletion did not reach the delivery's own list
        // either.
        assertEquals(1, delivery.getAmountOfWoods().get(0).getNumber().intValue());
        assertEquals(2, sql("select count(*) from Delivery_AmountOfWood where Delivery_ID = ?", delivery.getId()));

        // Two separate edits each add one wood, of diameter 50 and of 60, bringing the delivery to
        // four woods.
        for (String diameter : new String[]{"50", "60"}) {
            select(frame, row(frame, delivery));
            form = openForm(frame, "jButtonEditDelivery");
            addWood(form, "Cer", "II", "33.0", diameter);
            press(form, "jButtonOK");
        }
        final long id = delivery.getId();
        // Polls until the four links are stored before reading the total.
        waitUntil("the edits stored", new Program.Condition() {
            @Override
            public boolean holds() throws Exception {
                return sql("select count(*) from Delivery_AmountOfWood where Delivery_ID = ?", id).equals(4);
            }
        });
        // 17.593 is the two stored woods plus the two added ones.
        assertEquals(new BigDecimal("17.593"), sql("select cubature from Delivery where id = ?", id));

        // An edit that cannot be stored is reported.
        select(frame, row(frame, delivery));
        form = openForm(frame, "jButtonEditDelivery");
        longShipment(form);
        press(form, "jButtonOK");
        // The failed edit must be reported with a message.
        message();
    }

    @Test
    public void deleteAsksAndRemovesDeliveryWithItsWoods() throws Exception {
        Delivery delivery = storedDelivery(9);
        MainFrame frame = mainFrame();
        select(frame, row(frame, delivery));
        click(frame, "jButtonDeleteDelivery");
        DeleteDeliveryFrame confirmation = window(DeleteDeliveryFrame.class);
        // Cancel on the confirmation must leave the delivery stored.
        press(confirmation, "jButtonCancel");
        assertEquals(1, sql("select count(*) from Delivery where id = ?", delivery.getId()));

        select(frame, row(frame, delivery));
        // Pressing delete twice opens two confirmations for the same delivery. The first deletes
        // it; the second is answered only after it is gone.
        press(frame, "jButtonDeleteDelivery");
        DeleteDeliveryFrame first = window(DeleteDeliveryFrame.class);
        press(frame, "jButtonDeleteDelivery");
        DeleteDeliveryFrame second = window(DeleteDeliveryFrame.class);
        press(first, "jButtonOK");
        final DeliveriesTableModel model = get(frame, "deliveriesTableModel");
        final Delivery deleted = delivery;
        // Waits until the list model no longer holds a row with the delivery's number.
        waitUntil("the row removed", new Program.Condition() {
            @Override
            public boolean holds() {
                return rowOf(model, deleted) == -1;
            }
        });
        assertEquals(0, sql("select count(*) from Delivery where id = ?", delivery.getId()));
        // The delivery's first wood must be deleted as well, not just its link.
        assertEquals(0, sql("select count(*) from AmountOfWood where id = ?", delivery.getAmountOfWoods().get(0).getId()));

        // The second confirmation finds the delivery gone: the failure is shown and no
        // transaction stays open.
        press(second, "jButtonOK");
        message();
        // After the failed second delete, the entity manager must have no active transaction left
        // open.
        assertFalse(MainClass.getEntityManager().getTransaction().isActive());
    }
}
