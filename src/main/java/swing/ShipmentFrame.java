/*
 * Edits the fourteen transport fields of one Shipment in a generated form. The constructor creates
 * the field array, lets a shared layout routine place one text field per caption, and then copies
 * the shipment's values into the fields; if no shipment is given, it makes an empty one. OK writes
 * every field back into that same object, hides the form, and passes the object with typeOfFile to
 * the delivery form's setShipment. Cancel hides the form and leaves the object untouched. The
 * caption order is the index order used by both the load and the save, so the three must change
 * together.
 */
package swing;

import entities.Shipment;

import mainPackage.MainClass;

/**
 * Form for the transport data of a delivery. OK hands the shipment back to the delivery form,
 * which then exports the delivery order when asked to.
 */
public class ShipmentFrame extends javax.swing.JFrame {

    /**
     * One caption per text field. Its length sets the size of jTextFields, and caption i belongs
     * to jTextFields[i] in both continueInit and the OK handler.
     */
    private static final String[] CAPTIONS = {"Prepravca", "IČO", "Vodič", "Dopravný prostriedok",
        "ŠPZ", "Číslo vagóna", "Odkiaľ", "Kam", "Dátum prepravy", "Identifikačné údaje ciachy",
        "Vydal", "Dátum vydania", "Prevzal", "Dátum prevzatia"};

    private AddOrEditDeliveryFrame addOrEditDeliveryFrame;
    private Shipment shipment;
    /**
     * Boxed so that null can be a third state. It is only passed on and never read in this class.
     */
    private Boolean typeOfFile;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonOK;
    /**
     * Allocated empty in initComponents. continueInit calls setText on every slot, so it needs
     * layOutForm to have put a field into each one.
     */
    private javax.swing.JTextField[] jTextFields;

    /**
     * @param shipment null starts a new shipment.
     * @param typeOfFile true exports HTML after OK, false PDF, null nothing.
     */
    public ShipmentFrame(AddOrEditDeliveryFrame addOrEditDeliveryFrame, Shipment shipment, Boolean typeOfFile) {
        // Builds the fields first, because continueInit writes into them.
        initComponents();

        this.addOrEditDeliveryFrame = addOrEditDeliveryFrame;
        this.shipment = shipment;
        this.typeOfFile = typeOfFile;

        continueInit();
    }

    private void continueInit() {
        // A null shipment becomes a new empty one here, so OK always has an object to fill and
        // never hands null to the delivery form.
        if (shipment == null) {
            shipment = new Shipment();
        }
        // A getter of a new Shipment may return null. setText(null) on a JTextField simply leaves
        // the field empty.
        jTextFields[0].setText(shipment.getShipper());
        jTextFields[1].setText(shipment.getIco());
        jTextFields[2].setText(shipment.getDriver());
        jTextFields[3].setText(shipment.getTypeOfTransport());
        jTextFields[4].setText(shipment.getSpz());
        jTextFields[5].setText(shipment.getNumberOfCar());
        jTextFields[6].setText(shipment.getFrom());
        jTextFields[7].setText(shipment.getTo());
        jTextFields[8].setText(shipment.getDate());
        jTextFields[9].setText(shipment.getHallmark());
        jTextFields[10].setText(shipment.getIssued());
        jTextFields[11].setText(shipment.getIssuedDate());
        jTextFields[12].setText(shipment.getTook());
        jTextFields[13].setText(shipment.getTookDate());

        MainClass.setIcon(this);
    }

    private void initComponents() {
        jTextFields = new javax.swing.JTextField[CAPTIONS.length];
        jButtonCancel = new javax.swing.JButton();
        jButtonOK = new javax.swing.JButton();

        setTitle("Preprava");

        jButtonCancel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/cancel-32.png"))); // NOI18N
        jButtonCancel.setToolTipText("Zrušiť");
        jButtonCancel.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        jButtonOK.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/ok-32.png"))); // NOI18N
        jButtonOK.setToolTipText("OK");
        jButtonOK.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOKActionPerformed(evt);
            }
        });

        // The static layout routine of AddOrEditBussinessPartnerFrame receives the frame, the
        // captions, the still-empty field array and both buttons.
        AddOrEditBussinessPartnerFrame.layOutForm(this, CAPTIONS, jTextFields, jButtonCancel, jButtonOK);
    }

    private void jButtonOKActionPerformed(java.awt.event.ActionEvent evt) {
        // Texts are stored as typed, with no trimming or checks, and the dates stay plain strings.
        shipment.setShipper(jTextFields[0].getText());
        shipment.setIco(jTextFields[1].getText());
        shipment.setDriver(jTextFields[2].getText());
        shipment.setTypeOfTransport(jTextFields[3].getText());
        shipment.setSpz(jTextFields[4].getText());
        shipment.setNumberOfCar(jTextFields[5].getText());
        shipment.setFrom(jTextFields[6].getText());
        shipment.setTo(jTextFields[7].getText());
        shipment.setDate(jTextFields[8].getText());
        shipment.setHallmark(jTextFields[9].getText());
        shipment.setIssued(jTextFields[10].getText());
        shipment.setIssuedDate(jTextFields[11].getText());
        shipment.setTook(jTextFields[12].getText());
        shipment.setTookDate(jTextFields[13].getText());

        // Hidden first, so the file chooser of the export opens over the delivery form.
        setVisible(false);
        // The fields were written into the object given to the constructor, so a caller's shipment
        // has already changed before this call, whatever setShipment then does with it.
        addOrEditDeliveryFrame.setShipment(shipment, typeOfFile);
    }

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        // Edits in the fields are dropped, and the shipment keeps its earlier values.
        setVisible(false);
    }
}
