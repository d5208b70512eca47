/*
 * Runs one scenario end to end: it stores a supplier and a customer, enters a delivery with four
 * woods and a shipment through the form, then exports the delivery note. The shipment is checked
 * in the database and again after the delivery is reopened for editing. The HTML and PDF exports
 * are answered in the file chooser through saveAs, and the written files are read back and
 * searched for expected text. Each check that depends on an export or a save polls the file, the
 * database or the wait label until it is ready.
 */
package swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Program.answer;
import static support.Program.click;
import static support.Program.find;
import static support.Program.get;
import static support.Program.mainFrame;
import static support.Program.onEdt;
import static support.Program.press;
import static support.Program.sql;
import static support.Program.waitUntil;
import static support.Program.window;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import entities.Customer;
import entities.Suplier;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;

import mainPackage.MainClass;
import mainPackage.WorkWithProperties;
import managers.CustomerManager;
import managers.SuplierManager;

import org.junit.Test;

import support.Program;

/**
 * The shipment kept with the delivery, and the delivery note exported to HTML and PDF.
 */
public class ExportJobsTest {

    /**
     * Fourteen values typed into the shipment frame's text fields in order; the same order is
     * expected back when the shipment is reopened.
     */
    private static final String[] SHIPMENT = {"Doprava Ťažká", "11223344", "Ľubo Ščerba", "nákladné auto",
        "BR-123AB", "7", "Čierny Balog", "Ružomberok", "15.03.2024", "ciacha 42", "Ján Novák",
        "15.03.2024", "Peter Kôň", "16.03.2024"};

    /**
     * The button is the form's shipment, HTML or PDF button; each one opens a ShipmentFrame.
     */
    private static ShipmentFrame openShipment(AddOrEditDeliveryFrame form, String button) throws Exception {
        click(form, button);
        return window(ShipmentFrame.class);
    }

    /** Answers the file chooser of the export with this file and returns the folder it showed. */
    private static File saveAs(final File file) throws Exception {
        // The chooser is searched for inside the dialog that the export opened.
        final JFileChooser chooser = find(window(JDialog.class), JFileChooser.class);
        // The folder is read before a file is chosen, so it shows where the dialog started.
        return onEdt(() -> {
            File shown = chooser.getCurrentDirectory();
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return shown;
        });
    }

    @Test
    public void shipmentIsStoredAndDeliveryNoteExportsToHtmlAndPdf() throws Exception {
        Program.start(true);
        Suplier suplier = new Suplier();
        suplier.setName("Lesy Šťavnica");
        new SuplierManager(MainClass.getEntityManager()).addSuplier(suplier);
        Customer customer = new Customer();
        customer.setName("Píla Ľubochňa");
        new CustomerManager(MainClass.getEntityManager()).addCustomer(customer);

        MainFrame frame = mainFrame();
        AddOrEditDeliveryFrame form = DeliveryJobsTest.openForm(frame, "jButtonAddDelivery");
        onEdt(() -> form.choosedBussinessPartner(suplier));
        onEdt(() -> form.choosedBussinessPartner(customer));
        DeliveryJobsTest.addWood(form, "Dub", "I", "30.5", "25");
        DeliveryJobsTest.addWood(form, "Cer", "I", "31.0", "40");
        DeliveryJobsTest.addWood(form, "Jaseň", "III.A", "32.0", "30");
        DeliveryJobsTest.addWood(form, "Dub", "III.A", "30.0", "11");

        // The shipment goes with the delivery and comes back when it is reopened.
        ShipmentFrame shipmentFrame = openShipment(form, "jButtonShipment");
        JTextField[] fields = get(shipmentFrame, "jTextFields");
        for (int i = 0; i < SHIPMENT.length; i++) {
            fields[i].setText(SHIPMENT[i]);
        }
        press(shipmentFrame, "jButtonOK");
        press(form, "jButtonOK");
        // The query reads fromPlace without a filter, so it relies on this being the only delivery
        // stored.
        waitUntil("the delivery stored", new Program.Condition() {
            @Override
            public boolean holds() throws Exception {
                return "Čierny Balog".equals(sql("select fromPlace from Delivery"));
            }
        });
        assertEquals("Ružomberok", sql("select toPlace from Delivery"));
        assertEquals("15.03.2024", sql("select shipmentDate from Delivery"));
        JTable table = get(frame, "jTableDeliveries");
        waitUntil("the row of the delivery", () -> table.getRowCount() == 1);
        onEdt(() -> table.setRowSelectionInterval(0, 0));
        AddOrEditDeliveryFrame edit = DeliveryJobsTest.openForm(frame, "jButtonEditDelivery");
        fields = get(openShipment(edit, "jButtonShipment"), "jTextFields");
        for (int i = 0; i < SHIPMENT.length; i++) {
            assertEquals(SHIPMENT[i], fields[i].getText());
        }
        press(window(ShipmentFrame.class), "jButtonCancel");

        // HTML, .htm added, the folder remembered, an existing file only overwritten on Yes.
        File folder = Files.createTempDirectory("export").toFile();
        // OK in the shipment frame starts the HTML export. saveAs gives a name without an
        // extension, so the file is expected as dodaci.htm.
        click(openShipment(edit, "jButtonHTML"), "jButtonOK");
        saveAs(new File(folder, "dodaci"));
        File html = new File(folder, "dodaci.htm");
        // Waits for the closing tag, because the file may exist before it is fully written.
        waitUntil("the HTML written", () -> html.exists() && new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8).endsWith("</html>"));
        String text = new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8);
        for (String part : new String[]{"Lesy Šťavnica", "Píla Ľubochňa", "Doprava Ťažká", "Čierny Balog",
            "<td>DB</td><td>30.5</td><td>25</td><td>I</td><td>1.497</td>", "</tr><tr><th>4</th>", "I - 5.393m3", "III.A - 2.547m3", "7.940m3"}) {
            assertTrue(part, text.contains(part));
        }
        // Replacing the file with "old" makes it visible whether the file was overwritten.
        Files.write(html.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        // The same file is chosen twice, and the overwrite question is answered first No, then
        // Yes, using the look and feel's button text. Both times the chooser must start in the
        // export folder.
        for (String button : new String[]{"OptionPane.noButtonText", "OptionPane.yesButtonText"}) {
            click(openShipment(edit, "jButtonHTML"), "jButtonOK");
            assertEquals(folder.getCanonicalFile(), saveAs(html).getCanonicalFile());
            assertEquals("Prepísať existujúci súbor?", answer(UIManager.getString(button)));
        }
        // Only the Yes answer rewrites the file, so it ends in </html> again.
        waitUntil("the file overwritten", () -> new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8).endsWith("</html>"));
        // The saveDirectory property holds the full path of the last file, not only its folder.
        assertEquals(html.getPath(), WorkWithProperties.loadProperty("saveDirectory"));

        // The PDF, written on a worker, with DejaVu Sans and Slovak letters.
        click(openShipment(edit, "jButtonPDF"), "jButtonOK");
        saveAs(new File(folder, "dodaci"));
        JLabel wait = get(edit, "jLabelWait");
        // The PDF is done once jLabelWait is empty again.
        waitUntil("the PDF written", () -> wait.getText().isEmpty());
        PdfReader reader = new PdfReader(new File(folder, "dodaci.pdf").getPath());
        assertEquals(1, reader.getNumberOfPages());
        // A4 in points, 595 by 842, within a tolerance of 10.
        assertEquals(595, reader.getPageSize(1).getWidth(), 10);
        assertEquals(842, reader.getPageSize(1).getHeight(), 10);
        String pdf = new PdfTextExtractor(reader).getTextFromPage(1);
        for (String part : new String[]{"Preukaz pôvodu dreva", "Lesy Šťavnica", "Píla Ľubochňa", "Ľubo Ščerba", "Peter Kôň"}) {
            assertTrue(part + " in " + pdf, pdf.contains(part));
        }
        // ISO-8859-1 maps every byte to one character, so the font name can be searched for in the
        // binary file.
        assertTrue(new String(Files.readAllBytes(new File(folder, "dodaci.pdf").toPath()), StandardCharsets.ISO_8859_1).contains("DejaVuSans"));
    }
}
