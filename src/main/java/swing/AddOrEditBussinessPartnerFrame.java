/*
 * Shows a nine-row form of captions and text fields for a customer or supplier, and builds or
 * updates the partner from them. The constructor first builds the components, then continueInit
 * sets the title and, when editing, copies the partner's fields into the text fields. OK writes
 * every text field back into the partner, creating a Customer or Suplier when none was given, and
 * passes it to addBussinessPartner or editBussinessPartner of the opening frame before hiding
 * itself. The static layOutForm builds the grid for any caption list.
 */
package swing;

import entities.BussinessPartner;
import entities.Customer;
import entities.Suplier;

import mainPackage.MainClass;

/**
 * Form for a new or an existing customer or supplier. OK hands the partner back to the
 * ChooseBussinessPartnerFrame that opened it.
 */
public class AddOrEditBussinessPartnerFrame extends javax.swing.JFrame {

    /**
     * The index of each caption is the index of its text field, and continueInit and the OK
     * handler address the fields by these same indexes, so reordering or inserting a caption needs
     * both methods changed too.
     */
    private static final String[] CAPTIONS = {"Názov", "IČO", "IČ DPH", "Ulica", "Mesto", "PSČ",
        "Číslo účtu", "Telefón", "E-mail"};

    private ChooseBussinessPartnerFrame chooseBussinessPartnerFrame;
    private BussinessPartner bussinessPartner;
    /**
     * Decides the title and which class OK creates; when a partner is given, continueInit replaces
     * it by whether that partner is a Customer.
     */
    private boolean kindOfPartner;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonOK;
    private javax.swing.JTextField[] jTextFields;

    /**
     * @param bussinessPartner null opens an empty form for a new partner.
     * @param kindOfPartner true for a customer, false for a supplier; a given partner's own kind
     * wins.
     */
    public AddOrEditBussinessPartnerFrame(ChooseBussinessPartnerFrame chooseBussinessPartnerFrame, BussinessPartner bussinessPartner, boolean kindOfPartner) {
        // Must run first: it creates the text fields that continueInit writes into.
        initComponents();

        this.chooseBussinessPartnerFrame = chooseBussinessPartnerFrame;
        this.bussinessPartner = bussinessPartner;
        this.kindOfPartner = kindOfPartner;

        continueInit();
    }

    private void continueInit() {
        if (bussinessPartner != null) {
            kindOfPartner = bussinessPartner instanceof Customer;
            setTitle(kindOfPartner ? "Editácia odberateľa" : "Editácia dodávateľa");

            jTextFields[0].setText(bussinessPartner.getName());
            jTextFields[1].setText(bussinessPartner.getIco());
            jTextFields[2].setText(bussinessPartner.getDic());
            jTextFields[3].setText(bussinessPartner.getStreet());
            jTextFields[4].setText(bussinessPartner.getCity());
            jTextFields[5].setText(bussinessPartner.getPsc());
            jTextFields[6].setText(bussinessPartner.getBankAccountNumber());
            jTextFields[7].setText(bussinessPartner.getPhone());
            jTextFields[8].setText(bussinessPartner.getEmail());
        } else {
            setTitle(kindOfPartner ? "Nový odberateľ" : "Nový dodávateľ");
        }

        MainClass.setIcon(this);
    }

    private void initComponents() {
        // Sized from CAPTIONS; its elements stay null until layOutForm creates them.
        jTextFields = new javax.swing.JTextField[CAPTIONS.length];
        jButtonCancel = new javax.swing.JButton();
        jButtonOK = new javax.swing.JButton();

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

        layOutForm(this, CAPTIONS, jTextFields, jButtonCancel, jButtonOK);
    }

    /**
     * Lays out a form of captions beside their text fields, with Cancel and OK below them. The
     * fields are created here.
     */
    static void layOutForm(javax.swing.JFrame frame, String[] captions, javax.swing.JTextField[] fields, javax.swing.JButton cancel, javax.swing.JButton ok) {
        // Requires fields.length of at least captions.length, or the loop throws
        // ArrayIndexOutOfBoundsException.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(frame.getContentPane());
        frame.getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);

        javax.swing.GroupLayout.ParallelGroup labels = layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING);
        javax.swing.GroupLayout.ParallelGroup texts = layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING);
        javax.swing.GroupLayout.SequentialGroup rows = layout.createSequentialGroup();
        // Each field goes into two groups: the texts column for width, and a baseline row with its
        // label for height, so the labels form one leading column and each field lines up with its
        // caption.
        for (int i = 0; i < captions.length; i++) {
            javax.swing.JLabel label = new javax.swing.JLabel(captions[i]);
            fields[i] = new javax.swing.JTextField();
            labels.addComponent(label);
            // Minimum default, preferred 220 pixels and maximum Short.MAX_VALUE, so the fields
            // widen with the window; vertically they stay at their preferred height.
            texts.addComponent(fields[i], javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE);
            rows.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(label)
                .addComponent(fields[i], javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE));
        }

        // The trailing parallel group pushes the Cancel and OK pair to the right edge under the
        // fields.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(labels)
                .addGroup(texts))
            .addGroup(layout.createSequentialGroup()
                .addComponent(cancel)
                .addGap(18, 18, 18)
                .addComponent(ok))
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGroup(rows)
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(cancel)
                .addComponent(ok))
        );

        // Sizes the frame to the preferred sizes of the groups built above.
        frame.pack();
    }

    /**
     * A new partner is created of the chosen kind; an existing one gets the fields written into it.
     */
    private void jButtonOKActionPerformed(java.awt.event.ActionEvent evt) {
        // Taken before the next lines, which make bussinessPartner non-null, so it still tells
        // whether the form started empty.
        boolean isNew = bussinessPartner == null;
        if (isNew) {
            bussinessPartner = kindOfPartner ? new Customer() : new Suplier();
        }

        // An untouched field gives an empty string, not null, so a new partner has no null fields
        // from the form.
        bussinessPartner.setName(jTextFields[0].getText());
        bussinessPartner.setIco(jTextFields[1].getText());
        bussinessPartner.setDic(jTextFields[2].getText());
        bussinessPartner.setStreet(jTextFields[3].getText());
        bussinessPartner.setCity(jTextFields[4].getText());
        bussinessPartner.setPsc(jTextFields[5].getText());
        bussinessPartner.setBankAccountNumber(jTextFields[6].getText());
        bussinessPartner.setPhone(jTextFields[7].getText());
        bussinessPartner.setEmail(jTextFields[8].getText());

        if (isNew) {
            // An edited partner has already been changed in place above, so the opening frame
            // receives the same object it handed in.
            chooseBussinessPartnerFrame.addBussinessPartner(bussinessPartner);
        } else {
            chooseBussinessPartnerFrame.editBussinessPartner(bussinessPartner);
        }
        setVisible(false);
    }

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        // The partner is not touched, since the fields are written into it only by OK.
        setVisible(false);
    }
}
