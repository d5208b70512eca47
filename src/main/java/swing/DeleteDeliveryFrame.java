/*
 * Asks the user to confirm that one delivery should go. The constructor stores the main window and
 * the delivery, builds three labels and two icon buttons, and puts the delivery's number string
 * and formatted date into the bold label. OK passes that same delivery object to
 * mainFrame.deleteDelivery and then hides the window. Cancel only hides it. The frame is packed
 * but not shown here, so the caller must make it visible.
 */
package swing;

import entities.Delivery;

import mainPackage.MainClass;

/**
 * Confirmation window for deleting a delivery. OK hands the delivery to the main window, which
 * removes it from the database and the table.
 */
public class DeleteDeliveryFrame extends javax.swing.JFrame {

    /**
     * Receives the delivery on OK. It is set once in the constructor and not replaced afterwards.
     */
    private MainFrame mainFrame;
    /**
     * Handed on unchanged. DeliveriesTableModel.deleteDelivery finds a row with indexOf, which
     * uses equals, so a row goes only if it equals this object.
     */
    private Delivery delivery;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonOK;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabelName;

    public DeleteDeliveryFrame(MainFrame mainFrame, Delivery delivery) {
        // Must run first: it creates jLabelName, which the last line of the constructor fills.
        initComponents();

        this.mainFrame = mainFrame;
        this.delivery = delivery;

        MainClass.setIcon(this);
        // Replaces the placeholder text from initComponents with the number string, a comma and
        // space, and then the formatted date.
        jLabelName.setText(delivery.getFormatedDateAndNumber() + ", " + delivery.getFormatedDate());
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabelName = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jButtonOK = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();

        // No default close operation is set, so the JFrame default applies: the title-bar close
        // hides the window, as Cancel does.
        setTitle("Mazanie dodávky");

        jLabel1.setText("Chystáte sa odstrániť dodávku:");

        // Style 1 is Font.BOLD and the size is 11 points, so the delivery stands out from the two
        // plain labels around it.
        jLabelName.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabelName.setText("Číslo");

        jLabel3.setText("Naozaj si ju želáte odstrániť?");

        // If the image is missing from the classpath, getResource returns null and building the
        // icon fails, so the window cannot be built without it.
        jButtonOK.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/ok-32.png"))); // NOI18N
        jButtonOK.setToolTipText("OK");
        // Zero insets let the 32-pixel icon fill the button with no padding.
        jButtonOK.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOKActionPerformed(evt);
            }
        });

        jButtonCancel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/cancel-32.png"))); // NOI18N
        jButtonCancel.setToolTipText("Zrušiť");
        jButtonCancel.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the three labels share one column with a preferred width of 280. The
        // buttons form a second row, pushed right by a stretchable gap of at least 198: Cancel,
        // then 18 pixels, then OK.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                    .addComponent(jLabelName)
                    .addComponent(jLabel3))
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(198, Short.MAX_VALUE)
                .addComponent(jButtonCancel)
                .addGap(18, 18, 18)
                .addComponent(jButtonOK)
                .addContainerGap())
        );
        // Vertically, the labels are stacked with related gaps. A stretchable gap of at least 17
        // follows, then the row with both buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelName)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 17, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonOK)
                    .addComponent(jButtonCancel))
                .addContainerGap())
        );

        // Sizes the frame to the layout's preferred size around the placeholder text.
        pack();
    }

    private void jButtonOKActionPerformed(java.awt.event.ActionEvent evt) {
        // The delete runs before the window hides. If it throws, setVisible is never reached and
        // the window stays open.
        mainFrame.deleteDelivery(delivery);
        setVisible(false);
    }

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        // Nothing is sent to the main window, and the delivery stays as it was.
        setVisible(false);
    }
}
