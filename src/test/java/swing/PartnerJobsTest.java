/*
 * Exercises the partner chooser, both from the menu and from the delivery form. Partners are added
 * and edited through AddOrEditBussinessPartnerFrame and checked by SQL. Deleting a customer used
 * by a delivery must clear the link and redraw the delivery list. Repeated deletes and overlong
 * names must be reported, with no transaction left open. Program.start runs once for the class, so
 * both tests share one database.
 */
package swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.Program.click;
import static support.Program.get;
import static support.Program.mainFrame;
import static support.Program.message;
import static support.Program.onEdt;
import static support.Program.press;
import static support.Program.sql;
import static support.Program.waitUntil;
import static support.Program.window;

import entities.Customer;
import entities.Delivery;
import entities.Suplier;

import javax.swing.JLabel;
import javax.swing.JTextField;

import mainPackage.MainClass;
import managers.DeliveryManager;

import org.junit.BeforeClass;
import org.junit.Test;

import support.Program;

/**
 * Partners edited from the menu, and chosen for a delivery.
 */
public class PartnerJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        Program.start(true);
    }

    /**
     * The menu item decides whether customers or suppliers are listed, as the titles checked below
     * show.
     */
    private static ChooseBussinessPartnerFrame openPartners(MainFrame frame, String menuItem) throws Exception {
        click(frame, menuItem);
        return window(ChooseBussinessPartnerFrame.class);
    }

    /**
     * Field 0 takes the name and field 4 the city.
     */
    private static void addPartner(ChooseBussinessPartnerFrame chooser, String name, String city) throws Exception {
        click(chooser, "jButtonAddBussinessPartner");
        AddOrEditBussinessPartnerFrame form = window(AddOrEditBussinessPartnerFrame.class);
        JTextField[] fields = get(form, "jTextFields");
        fields[0].setText(name);
        fields[4].setText(city);
        press(form, "jButtonOK");
    }

    /**
     * Polls the list model until a partner whose toString equals the name appears. It then selects
     * that object in the combo box on the event dispatch thread.
     */
    private static void select(final ChooseBussinessPartnerFrame chooser, final String name) throws Exception {
        final CombosListModel<?> model = get(chooser, "combosListModel");
        waitUntil(name + " in the list", new Program.Condition() {
            @Override
            public boolean holds() throws Exception {
                for (int i = 0; i < model.getSize(); i++) {
                    final Object partner = model.getElementAt(i);
                    if (partner.toString().equals(name)) {
                        onEdt(new Runnable() {
                            @Override
                            public void run() {
                                ((javax.swing.JComboBox<?>) getQuietly(chooser, "jComboBox")).setSelectedItem(partner);
                            }
                        });
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Turns the checked exception from get into an unchecked one, so get can be used inside
     * Runnable.run.
     */
    private static Object getQuietly(Object owner, String name) {
        try {
            return get(owner, name);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Test
    public void partnersAreAddedEditedAndDeletedFromDeliveries() throws Exception {
        MainFrame frame = mainFrame();
        ChooseBussinessPartnerFrame customers = openPartners(frame, "jMenuItemEditCustomer");
        assertEquals("Výber odberateľa", customers.getTitle());
        addPartner(customers, "Píla Ľubochňa", "Ružomberok");
        addPartner(customers, "Drevo Kôš", "Prievidza");
        ChooseBussinessPartnerFrame supliers = openPartners(frame, "jMenuItemEditSuplier");
        addPartner(supliers, "Lesy Šťavnica", "Brezno");
        addPartner(supliers, "Urbár Čierna", "Detva");
        // The new partners are matched by their cities, two of each kind.
        waitUntil("two partners of each kind", new Program.Condition() {
            @Override
            public boolean holds() throws Exception {
                return sql("select count(*) from Customer where city in ('Ružomberok', 'Prievidza')").equals(2)
                        && sql("select count(*) from Suplier where city in ('Brezno', 'Detva')").equals(2);
            }
        });

        select(customers, "Drevo Kôš");
        click(customers, "jButtonEditBussinessPartner");
        AddOrEditBussinessPartnerFrame form = window(AddOrEditBussinessPartnerFrame.class);
        assertEquals("Editácia odberateľa", form.getTitle());
        JTextField[] fields = get(form, "jTextFields");
        assertEquals("Prievidza", fields[4].getText());
        fields[4].setText("Handlová");
        press(form, "jButtonOK");
        // The chooser's city label shows the edited city right after OK.
        assertEquals("Mesto: Handlová", ((JLabel) get(customers, "jLabelCity")).getText());
        waitUntil("the edit stored", new Program.Condition() {
            @Override
            public boolean holds() throws Exception {
                return "Handlová".equals(sql("select city from Customer where name = 'Drevo Kôš'"));
            }
        });

        // The selected customer is put on a delivery stored directly through DeliveryManager, so
        // deleting the customer affects exactly one delivery.
        select(customers, "Píla Ľubochňa");
        Customer used = (Customer) ((CombosListModel<?>) get(customers, "combosListModel")).getSelectedItem();
        Delivery delivery = new Delivery();
        delivery.setNumber(1);
        delivery.setDate("20240315");
        delivery.setCustomer(used);
        new DeliveryManager(MainClass.getEntityManager()).addDelivery(delivery);

        // A one-element array lets the lambda set a flag, recording whether the deliveries table
        // model fired any event.
        final boolean[] redrawn = {false};
        ((DeliveriesTableModel) get(frame, "deliveriesTableModel")).addTableModelListener(e -> redrawn[0] = true);
        click(customers, "jButtonDeleteBussinessPartner");
        DeleteBussinessPartnerFrame confirmation = window(DeleteBussinessPartnerFrame.class);
        // The confirmation counts the deliveries that use the partner, here 1.
        assertEquals("Zmena sa prejaví vo všetkých dodávkach (1), kde sa vyskytuje.", ((JLabel) get(confirmation, "jLabel2")).getText());
        // A second confirmation for the same customer is opened before the first is answered; it
        // is only answered after the customer is gone.
        press(customers, "jButtonDeleteBussinessPartner");
        DeleteBussinessPartnerFrame again = window(DeleteBussinessPartnerFrame.class);
        press(confirmation, "jButtonOK");
        final long id = used.getId();
        waitUntil("the customer removed", new Program.Condition() {
            @Override
            public boolean holds() throws Exception {
                return sql("select count(*) from Customer where id = ?", id).equals(0);
            }
        });
        // The delivery must stay, with its customer link cleared both in the database and in the
        // entity the test holds.
        assertNull(sql("select customer_id from Delivery where id = ?", delivery.getId()));
        assertNull(delivery.getCustomer());
        assertTrue(redrawn[0]);

        // A second delete of the same partner is reported and leaves no transaction open.
        select(supliers, "Urbár Čierna");
        // The same double confirmation, this time for a supplier.
        press(supliers, "jButtonDeleteBussinessPartner");
        DeleteBussinessPartnerFrame first = window(DeleteBussinessPartnerFrame.class);
        press(supliers, "jButtonDeleteBussinessPartner");
        DeleteBussinessPartnerFrame second = window(DeleteBussinessPartnerFrame.class);
        press(first, "jButtonOK");
        waitUntil("the supplier removed", () -> sql("select count(*) from Suplier where city = 'Detva'").equals(0));
        // Both late confirmations, for the customer and for the supplier, must fail with a message
        // and leave no active transaction.
        for (DeleteBussinessPartnerFrame frameOfGonePartner : new DeleteBussinessPartnerFrame[]{again, second}) {
            press(frameOfGonePartner, "jButtonOK");
            message();
            assertFalse(MainClass.getEntityManager().getTransaction().isActive());
        }

        // A partner that cannot be stored, its name longer than its column, is reported; a new
        // one is not listed.
        String name = String.join("", java.util.Collections.nCopies(300, "Ľ"));
        // In each chooser, adding a partner with a 300-letter name must show a message and leave
        // the list size unchanged. Renaming an existing partner to that name must show a message
        // too.
        for (ChooseBussinessPartnerFrame chooser : new ChooseBussinessPartnerFrame[]{customers, supliers}) {
            int size = ((CombosListModel<?>) get(chooser, "combosListModel")).getSize();
            addPartner(chooser, name, "Brezno");
            message();
            assertEquals(size, ((CombosListModel<?>) get(chooser, "combosListModel")).getSize());
            select(chooser, chooser == customers ? "Drevo Kôš" : "Lesy Šťavnica");
            click(chooser, "jButtonEditBussinessPartner");
            ((JTextField[]) get(window(AddOrEditBussinessPartnerFrame.class), "jTextFields"))[0].setText(name);
            press(window(AddOrEditBussinessPartnerFrame.class), "jButtonOK");
            message();
        }
    }

    @Test
    public void partnerChosenForDeliveryShowsAndCancelChangesNothing() throws Exception {
        Suplier suplier = new Suplier();
        suplier.setName("Píla Hron");
        // Only the name and setIco are set, so the info label prints null for the second value.
        suplier.setIco("31415926");
        new managers.SuplierManager(MainClass.getEntityManager()).addSuplier(suplier);
        AddOrEditDeliveryFrame form = DeliveryJobsTest.openForm(mainFrame(), "jButtonAddDelivery");

        click(form, "jButtonEditSuplier");
        ChooseBussinessPartnerFrame chooser = window(ChooseBussinessPartnerFrame.class);
        assertEquals("Výber dodávateľa", chooser.getTitle());
        select(chooser, "Píla Hron");
        press(chooser, "jButtonCancel");
        // Cancel must leave the label at its text for no chosen supplier.
        assertEquals("Pridať dodávateľa", ((JLabel) get(form, "jLabelSuplier")).getText());

        click(form, "jButtonEditSuplier");
        chooser = window(ChooseBussinessPartnerFrame.class);
        select(chooser, "Píla Hron");
        press(chooser, "jButtonOK");
        assertEquals("Dodávateľ: Píla Hron", ((JLabel) get(form, "jLabelSuplier")).getText());
        assertEquals("IČO: 31415926, IČ DPH: null", ((JLabel) get(form, "jLabelSuplierInfo1")).getText());
        // OK puts the chosen supplier on the form's delivery and leaves the customer unset.
        assertEquals(suplier, ((Delivery) get(form, "delivery")).getSuplier());
        assertNull(((Delivery) get(form, "delivery")).getCustomer());
    }
}
