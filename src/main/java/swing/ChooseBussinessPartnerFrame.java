/*
 * Lets the user pick a customer or a supplier from a combo box, shows the chosen partner's details
 * in labels, and offers add, edit and delete through other frames. The constructor builds the
 * widgets, stores its collaborators and takes the shared EntityManager from MainClass. It then
 * calls continueInit, which sets the mode, title and buttons and loads the list through a
 * GetCustomers or GetSupliers worker. The list and the selection live in one CombosListModel,
 * which the workers and the label refresh share. The package-private add, edit and delete methods
 * receive a finished partner, run the matching worker on that model and redraw the labels; OK
 * hands the selection to the delivery frame, if there is one.
 */
package swing;

import entities.BussinessPartner;
import entities.Customer;
import entities.Suplier;

import mainPackage.MainClass;

import swingWorkers.AddCustomer;
import swingWorkers.AddSuplier;
import swingWorkers.DeleteCustomer;
import swingWorkers.DeleteSuplier;
import swingWorkers.EditCustomer;
import swingWorkers.EditSuplier;
import swingWorkers.GetCustomers;
import swingWorkers.GetSupliers;

public class ChooseBussinessPartnerFrame extends javax.swing.JFrame {

    /**
     * Its refreshTable is called after every edit and delete, so it must be non-null whenever
     * those run.
     */
    private MainFrame mainFrame;
    /**
     * When non-null the frame is in picking mode: OK reports the selection to it and the delete
     * button is removed. When null, the cancel button is removed instead.
     */
    private AddOrEditDeliveryFrame addOrEditDeliveryFrame;
    /**
     * Partner preselected at open. It also fixes the mode in continueInit, and OK overwrites it
     * with whatever is selected at that moment.
     */
    private BussinessPartner bussinessPartner;
    /**
     * Cached copy of the combo box's own model. The workers add, edit and delete items in it, and
     * its selected item is what OK and the edit and delete buttons read.
     */
    private CombosListModel combosListModel;
    private javax.persistence.EntityManager em;
    /**
     * true lists customers and false lists suppliers. A non-null preselected partner overrides the
     * constructor argument by its runtime type.
     */
    private boolean kindOfPartner;
    private javax.swing.JButton jButtonAddBussinessPartner;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonDeleteBussinessPartner;
    private javax.swing.JButton jButtonEditBussinessPartner;
    private javax.swing.JButton jButtonOK;
    private javax.swing.JComboBox jComboBox;
    private javax.swing.JLabel jLabelBankAccountNumber;
    private javax.swing.JLabel jLabelCity;
    private javax.swing.JLabel jLabelDic;
    private javax.swing.JLabel jLabelEmail;
    private javax.swing.JLabel jLabelIco;
    private javax.swing.JLabel jLabelName;
    private javax.swing.JLabel jLabelPhone;
    private javax.swing.JLabel jLabelPsc;
    private javax.swing.JLabel jLabelStreet;

    /**
     * Creates new form ChooseBussinessPartnerFrame
     */
    public ChooseBussinessPartnerFrame(MainFrame mainFrame, AddOrEditDeliveryFrame addOrEditDeliveryFrame, BussinessPartner bussinessPartner, boolean kindOfPartner) {
        // Must run first: continueInit reads jComboBox's model and removes buttons that only exist
        // after this call.
        initComponents();

        this.mainFrame = mainFrame;
        this.addOrEditDeliveryFrame = addOrEditDeliveryFrame;
        this.bussinessPartner = bussinessPartner;
        this.kindOfPartner = kindOfPartner;

        em = MainClass.getEntityManager();

        // Runs last because it needs the partner, mode, delivery frame and EntityManager set
        // above; the workers it starts receive em.
        continueInit();
    }

    private void continueInit() {
        // The cast only holds because initComponents installs a CombosListModel on the combo box.
        combosListModel = (CombosListModel) jComboBox.getModel();
        // JComboBox fires this listener when the user picks an item. Calling setSelectedItem on
        // the model directly fires nothing, so code that selects that way calls refreshLabels
        // itself.
        jComboBox.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                refreshLabels();
            }
        });

        // A Customer switches to customer mode and anything else to supplier mode. The partner
        // becomes the selection before the list is loaded; CombosListModel does not require the
        // selection to be one of its items.
        if (bussinessPartner != null) {
            if (bussinessPartner instanceof Customer) {
                kindOfPartner = true;
            } else {
                kindOfPartner = false;
            }

            combosListModel.setSelectedItem(bussinessPartner);
        }

        if (kindOfPartner) {
            setTitle("Výber odberateľa");
        } else {
            setTitle("Výber dodávateľa");
        }

        // Only one of the two buttons stays. Picking for a delivery keeps cancel and drops delete;
        // otherwise delete stays and cancel goes.
        if (addOrEditDeliveryFrame == null) {
            remove(jButtonCancel);
        } else {
            remove(jButtonDeleteBussinessPartner);
        }

        MainClass.setIcon(this);

        // Runs after the preselection, so its closing refreshLabels shows the preselected
        // partner's details.
        fillThisFrame();
    }

    /**
     * Builds the worker for the current mode with the shared EntityManager and model and calls
     * execute. An exception thrown while creating or starting the worker is shown in a dialog
     * instead of propagating.
     */
    private void fillThisFrame() { //naplní combo box a labely
        try {
            if (kindOfPartner) {
                GetCustomers getCustomers = new GetCustomers(em, combosListModel);
                getCustomers.execute();
            } else {
                GetSupliers getSupliers = new GetSupliers(em, combosListModel);
                getSupliers.execute();
            }
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex);
        }

        // Draws from the model's selection as it stands right after execute returns.
        refreshLabels();
    }

    /**
     * Reads the combo box's selection, which is the model's selected item, and writes each field
     * after its Slovak caption. With no selection, every label keeps only its caption. Because of
     * string concatenation, a null field shows as the text null.
     */
    private void refreshLabels() { //obnoví labely podľa toho, čo je vybraté v combo boxe
        if (jComboBox.getSelectedItem() != null) {
            BussinessPartner bp = (BussinessPartner) jComboBox.getSelectedItem();

            jLabelBankAccountNumber.setText("Číslo účtu: " + bp.getBankAccountNumber());
            jLabelCity.setText("Mesto: " + bp.getCity());
            jLabelDic.setText("DIC: " + bp.getDic());
            jLabelEmail.setText("E-mail: " + bp.getEmail());
            jLabelIco.setText("ICO: " + bp.getIco());
            jLabelName.setText("Názov: " + bp.getName());
            jLabelPhone.setText("Telefón: " + bp.getPhone());
            jLabelPsc.setText("PSC: " + bp.getPsc());
            jLabelStreet.setText("Ulica: " + bp.getStreet());

        } else {
            jLabelBankAccountNumber.setText("Číslo účtu: ");
            jLabelCity.setText("Mesto: ");
            jLabelDic.setText("DIC: ");
            jLabelEmail.setText("E-mail: ");
            jLabelIco.setText("ICO: ");
            jLabelName.setText("Názov: ");
            jLabelPhone.setText("Telefón: ");
            jLabelPsc.setText("PSC: ");
            jLabelStreet.setText("Ulica: ");
        }
    }

    /**
     * Dispatches on the runtime type: a Customer goes to AddCustomer, a Suplier to AddSuplier,
     * each with the shared model. The new partner is then selected and the labels redrawn. An
     * object of neither type only redraws the labels. Unlike edit and delete, this method does not
     * refresh mainFrame's table.
     */
    void addBussinessPartner(BussinessPartner bussinessPartner) {
        try {
            if (bussinessPartner instanceof Customer) {
                Customer customer = (Customer) bussinessPartner;

                AddCustomer addCustomer = new AddCustomer(em, combosListModel, customer);
                addCustomer.execute();

                // The selection is set on the model, which fires no event; that is why
                // refreshLabels is called explicitly below.
                combosListModel.setSelectedItem(customer);
            }

            if (bussinessPartner instanceof Suplier) {
                Suplier suplier = (Suplier) bussinessPartner;

                AddSuplier addSuplier = new AddSuplier(em, combosListModel, suplier);
                addSuplier.execute();

                combosListModel.setSelectedItem(suplier);
            }

            refreshLabels();
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex);
        }
    }

    /**
     * Expects the object to carry its new values already and passes it to EditCustomer or
     * EditSuplier. It then redraws the labels and the main frame's table, and leaves the selection
     * unchanged.
     */
    void editBussinessPartner(BussinessPartner bussinessPartner) {
        try {
            if (bussinessPartner instanceof Customer) {
                Customer customer = (Customer) bussinessPartner;

                EditCustomer editCustomer = new EditCustomer(em, combosListModel, customer);
                editCustomer.execute();
            }

            if (bussinessPartner instanceof Suplier) {
                Suplier suplier = (Suplier) bussinessPartner;

                EditSuplier editSuplier = new EditSuplier(em, combosListModel, suplier);
                editSuplier.execute();
            }

            refreshLabels();
            // mainFrame must be non-null here. Otherwise the NullPointerException is caught below
            // and shown as a dialog after the worker was already started.
            mainFrame.refreshTable();
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex);
        }
    }

    /**
     * DeleteBussinessPartnerFrame calls this only after its delivery update has committed. The
     * method runs the matching delete worker on the shared model, then clears the selection and
     * refreshes the labels and the main table.
     */
    void deleteBussinessPartner(BussinessPartner bussinessPartner) {
        try {
            if (bussinessPartner instanceof Customer) {
                Customer customer = (Customer) bussinessPartner;

                DeleteCustomer deleteCustomer = new DeleteCustomer(em, combosListModel, customer);
                deleteCustomer.execute();
            }

            if (bussinessPartner instanceof Suplier) {
                Suplier suplier = (Suplier) bussinessPartner;

                DeleteSuplier deleteSuplier = new DeleteSuplier(em, combosListModel, suplier);
                deleteSuplier.execute();
            }

            // Without this, the labels would keep showing the partner just removed; with the
            // selection null, refreshLabels takes its empty branch.
            combosListModel.setSelectedItem(null);
            refreshLabels();
            mainFrame.refreshTable();
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">                          
    private void initComponents() {

        jComboBox = new javax.swing.JComboBox();
        jButtonEditBussinessPartner = new javax.swing.JButton();
        jButtonAddBussinessPartner = new javax.swing.JButton();
        jButtonDeleteBussinessPartner = new javax.swing.JButton();
        jLabelName = new javax.swing.JLabel();
        jLabelIco = new javax.swing.JLabel();
        jLabelDic = new javax.swing.JLabel();
        jLabelStreet = new javax.swing.JLabel();
        jLabelCity = new javax.swing.JLabel();
        jLabelPsc = new javax.swing.JLabel();
        jLabelBankAccountNumber = new javax.swing.JLabel();
        jLabelPhone = new javax.swing.JLabel();
        jLabelEmail = new javax.swing.JLabel();
        jButtonCancel = new javax.swing.JButton();
        jButtonOK = new javax.swing.JButton();

        // continueInit's cast and every worker depend on the combo box holding this model type.
        jComboBox.setModel(new CombosListModel<BussinessPartner>());

        jButtonEditBussinessPartner.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/edit-24.png"))); // NOI18N
        jButtonEditBussinessPartner.setToolTipText("Editovať");
        jButtonEditBussinessPartner.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonEditBussinessPartner.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEditBussinessPartnerActionPerformed(evt);
            }
        });

        jButtonAddBussinessPartner.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/add-24.png"))); // NOI18N
        jButtonAddBussinessPartner.setToolTipText("Pridať");
        jButtonAddBussinessPartner.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonAddBussinessPartner.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddBussinessPartnerActionPerformed(evt);
            }
        });

        jButtonDeleteBussinessPartner.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/remove-24.png"))); // NOI18N
        jButtonDeleteBussinessPartner.setToolTipText("Odobrať");
        jButtonDeleteBussinessPartner.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonDeleteBussinessPartner.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDeleteBussinessPartnerActionPerformed(evt);
            }
        });

        // These captions are placeholders: refreshLabels, reached from continueInit, overwrites
        // all nine labels.
        jLabelName.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabelName.setText("Názov");

        jLabelIco.setText("IČO");

        jLabelDic.setText("IČ DPH");

        jLabelStreet.setText("Ulica");

        jLabelCity.setText("Mesto");

        jLabelPsc.setText("PSC");

        jLabelBankAccountNumber.setText("Číslo účtu");

        jLabelPhone.setText("Telefón");

        jLabelEmail.setText("E-mail");

        jButtonCancel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/cancel-32.png"))); // NOI18N
        jButtonCancel.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        jButtonOK.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/ok-32.png"))); // NOI18N
        jButtonOK.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOKActionPerformed(evt);
            }
        });

        // The combo box and three icon buttons form the top row, the labels stack in one column
        // below, and cancel and OK sit at the bottom right. continueInit later removes either
        // cancel or delete from this layout.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jComboBox, 0, 155, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonEditBussinessPartner)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jButtonAddBussinessPartner)
                        .addGap(10, 10, 10)
                        .addComponent(jButtonDeleteBussinessPartner))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jButtonCancel)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonOK))
                    .addComponent(jLabelIco)
                    .addComponent(jLabelDic)
                    .addComponent(jLabelStreet)
                    .addComponent(jLabelCity)
                    .addComponent(jLabelPsc)
                    .addComponent(jLabelBankAccountNumber)
                    .addComponent(jLabelPhone)
                    .addComponent(jLabelEmail)
                    .addComponent(jLabelName))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButtonEditBussinessPartner)
                        .addGap(220, 220, 220))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButtonAddBussinessPartner)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addComponent(jComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabelName)
                        .addGap(11, 11, 11)
                        .addComponent(jLabelIco)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelDic)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabelStreet)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelCity)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelPsc)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabelBankAccountNumber)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabelPhone)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelEmail)
                        .addGap(15, 15, 15))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButtonDeleteBussinessPartner)
                        .addGap(220, 220, 220)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonCancel)
                    .addComponent(jButtonOK))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>                        

    /**
     * Takes the model's selection, which may be null, and passes it to the delivery frame only in
     * picking mode. The window is hidden, not disposed.
     */
    private void jButtonOKActionPerformed(java.awt.event.ActionEvent evt) {                                          
        bussinessPartner = (BussinessPartner) combosListModel.getSelectedItem();
        if (addOrEditDeliveryFrame != null) {
            addOrEditDeliveryFrame.choosedBussinessPartner(bussinessPartner);
        }
        setVisible(false);
    }                                         

    /**
     * Only hides the window; nothing is passed back and the model is left as it is.
     */
    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {                                              
        setVisible(false);
    }                                             

    /**
     * Passes null as the partner, together with the current customer or supplier mode, to the
     * form, with this frame as its owner.
     */
    private void jButtonAddBussinessPartnerActionPerformed(java.awt.event.ActionEvent evt) {                                                           
        new AddOrEditBussinessPartnerFrame(this, null, kindOfPartner).setVisible(true);
    }                                                          

    /**
     * Does nothing when nothing is selected; otherwise the selected object itself, not a copy made
     * here, goes to the form.
     */
    private void jButtonEditBussinessPartnerActionPerformed(java.awt.event.ActionEvent evt) {                                                            
        BussinessPartner bp = (BussinessPartner) combosListModel.getSelectedItem();
        if (bp != null) {
            new AddOrEditBussinessPartnerFrame(this, bp, kindOfPartner).setVisible(true);
        }
    }                                                           

    /**
     * Deletion goes through DeleteBussinessPartnerFrame. It asks for confirmation, detaches the
     * deliveries and then calls deleteBussinessPartner on this frame.
     */
    private void jButtonDeleteBussinessPartnerActionPerformed(java.awt.event.ActionEvent evt) {                                                              
        BussinessPartner bp = (BussinessPartner) combosListModel.getSelectedItem();
        if (bp != null) {
            new DeleteBussinessPartnerFrame(this, bp).setVisible(true);
        }
    }                                                             
}
