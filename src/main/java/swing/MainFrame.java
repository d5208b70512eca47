/*
 * Main window of a Swing application that lists deliveries in a table and lets the user add, edit
 * and delete them, open the supplier and customer choosers, pick a look preference and open help
 * texts. The constructor builds every widget in initComponents and then wires table selection and
 * the initial button state in continueInit. Nothing reaches the database until the window is first
 * shown: windowOpened runs afterOpen, which takes the EntityManager from MainClass and starts a
 * GetDeliveries worker. Each data change is done by a worker object that gets em and, for
 * deliveries, the table model shared with the table. The dialogs opened here are given this frame
 * so they can reach its package-private methods.
 */
package swing;

import entities.BussinessPartner;
import entities.Customer;
import entities.Delivery;
import entities.Suplier;

import javax.persistence.EntityManager;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

import mainPackage.MainClass;
import mainPackage.WorkWithProperties;

import swingWorkers.AddCustomer;
import swingWorkers.AddDelivery;
import swingWorkers.AddSuplier;
import swingWorkers.DeleteDelivery;
import swingWorkers.EditCustomer;
import swingWorkers.EditDelivery;
import swingWorkers.EditSuplier;
import swingWorkers.GetDeliveries;

public class MainFrame extends JFrame {
    /**
     * Stays null until afterOpen runs on the first windowOpened event. Every worker created below
     * receives this reference, so a worker started before the window has opened would be given
     * null.
     */
    private EntityManager em;
    /**
     * The same instance that initComponents installs on jTableDeliveries. The delivery workers,
     * refreshTable and the row lookups in the button handlers all go through it, so the table and
     * these calls see one shared list.
     */
    private DeliveriesTableModel deliveriesTableModel;
    /**
     * Re-evaluates the button state on every selection event, including the intermediate events
     * Swing fires while a selection is still being adjusted.
     */
    private ListSelectionListener listSelectionListener = new ListSelectionListener() {
        @Override
        public void valueChanged(ListSelectionEvent e) {
            enableButtons();
        }
    };
    
    /**
     * The order matters: continueInit reads the table, buttons and radio items that initComponents
     * creates, and those fields are still null before it runs.
     */
    public MainFrame() {
        initComponents();
        continueInit();
    }

    private void continueInit() {

        // The cast only succeeds because initComponents installed a DeliveriesTableModel.
        // Installing any other model type would make this line throw ClassCastException.
        deliveriesTableModel = (DeliveriesTableModel) jTableDeliveries.getModel();
        // Single selection keeps getSelectedRowCount at 0 or 1. The edit and delete handlers rely
        // on this, since each reads exactly one row.
        jTableDeliveries.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        jTableDeliveries.getSelectionModel().addListSelectionListener(listSelectionListener);

        // Column 0 is squeezed to zero width. It stays in the model but takes no space in the
        // view. Index 0 of the column model matches model column 0 here because no columns have
        // been moved yet.
        TableColumn column = jTableDeliveries.getColumnModel().getColumn(0);
        column.setMinWidth(0);
        column.setMaxWidth(0);

        // setSelectedLook has to run after initComponents, which first marks the Java item as the
        // default. enableButtons then sets the start state with no row selected: add enabled, edit
        // and delete disabled.
        MainClass.setIcon(this);
        setSelectedLook();
        enableButtons();
    }

    /**
     * Runs once, from the first windowOpened event. em must be set before loadDeliveries, because
     * the GetDeliveries worker is built with it. The wait label is cleared once loadDeliveries
     * returns.
     */
    private void afterOpen() {
        em = MainClass.getEntityManager();
        loadDeliveries();
        jLabelWait.setText("");
    }

    /**
     * Only exceptions thrown while this method builds or starts the worker are caught. They are
     * shown as a message dialog using the exception's string form, and the frame stays open.
     */
    private void loadDeliveries() {
        try {
            GetDeliveries getDeliveries = new GetDeliveries(em, deliveriesTableModel);
            getDeliveries.execute();
        } catch(Exception ex) {
            JOptionPane.showMessageDialog(this, ex);
        } 
    }

    /**
     * Reached only from the Exit menu item and its Alt+F4 accelerator. The title-bar close button
     * uses EXIT_ON_CLOSE instead and does not pass through here.
     */
    private void closeApp() {
        setVisible(false);
        MainClass.stop();
    }
    
    /**
     * Reads the stored "look" property and selects the matching radio item. Matching is exact and
     * case-sensitive. A missing property or any other value leaves the Java item selected, as set
     * in initComponents.
     */
    private void setSelectedLook() {
        String look = WorkWithProperties.loadProperty("look");
        if(look != null) {
            if(look.equals("java")) jRadioButtonMenuItemJava.setSelected(true);
            if(look.equals("windows")) jRadioButtonMenuItemWindows.setSelected(true);
            if(look.equals("nimbus")) jRadioButtonMenuItemNimbus.setSelected(true);
        }
    }
    
    /**
     * Add is enabled in both branches. Edit and delete need exactly one selected row, because
     * their handlers fetch the delivery at getSelectedRow, which is -1 when nothing is selected.
     */
    private void enableButtons() {
        int count = jTableDeliveries.getSelectedRowCount();
        if(count == 1) {
            jButtonAddDelivery.setEnabled(true);
            jButtonDeleteDelivery.setEnabled(true);
            jButtonEditDelivery.setEnabled(true);
        } else {
            jButtonAddDelivery.setEnabled(true);
            jButtonDeleteDelivery.setEnabled(false);
            jButtonEditDelivery.setEnabled(false);
        }
    }
    
    /**
     * Hands the finished delivery, em and the shared table model to an AddDelivery worker and
     * starts it. Failures raised while building or starting the worker are shown in a dialog, not
     * rethrown to the caller.
     */
    void addDelivery(Delivery delivery) {
        try {
            AddDelivery addDelivery = new AddDelivery(em, deliveriesTableModel, delivery);
            addDelivery.execute();
        } catch(Exception ex) {
            JOptionPane.showMessageDialog(this, ex);
        }
    }
    
    /**
     * Same pattern as addDelivery, with an EditDelivery worker given the changed delivery and the
     * shared table model.
     */
    void editDelivery(Delivery delivery) {
        try {
            EditDelivery editDelivery = new EditDelivery(em, deliveriesTableModel, delivery);
            editDelivery.execute();
        } catch(Exception ex) {
            JOptionPane.showMessageDialog(this, ex);
        }
    }

    /**
     * Same pattern again, with a DeleteDelivery worker. The delivery passed in is the one the
     * delete dialog was opened with.
     */
    void deleteDelivery(Delivery delivery) {
        try {
            DeleteDelivery deleteDelivery = new DeleteDelivery(em, deliveriesTableModel, delivery);
            deleteDelivery.execute();
        } catch(Exception ex) {
            JOptionPane.showMessageDialog(this, ex);
        }
    }
    
    /**
     * Two separate instanceof checks choose the worker: a Customer goes to AddCustomer, a Suplier
     * to AddSuplier. A partner of neither type passes both checks and starts nothing. These
     * workers get null as their second argument, the position where the delivery workers receive
     * the table model.
     */
    void addBussinessPartner(BussinessPartner bussinessPartner) {
        try {
            if(bussinessPartner instanceof Customer)
            {
                Customer customer = (Customer)bussinessPartner;
                AddCustomer addCustomer = new AddCustomer(em, null, customer);
                addCustomer.execute();
            }
            
            if(bussinessPartner instanceof Suplier)
            {
                Suplier suplier = (Suplier)bussinessPartner;
                AddSuplier addSuplier = new AddSuplier(em, null, suplier);
                addSuplier.execute();
            }
        } catch(Exception ex) {
            JOptionPane.showMessageDialog(this, ex);
        }
    }
    
    /**
     * Mirrors addBussinessPartner, using EditCustomer and EditSuplier. Again null is passed in the
     * second argument position, and a partner of neither type starts no worker.
     */
    void editBussinessPartner(BussinessPartner bussinessPartner) {
        try {
            if(bussinessPartner instanceof Customer)
            {
                Customer customer = (Customer)bussinessPartner;
                EditCustomer editCustomer = new EditCustomer(em, null, customer);
                editCustomer.execute();
            }
            
            if(bussinessPartner instanceof Suplier)
            {
                Suplier suplier = (Suplier)bussinessPartner;
                EditSuplier editSuplier = new EditSuplier(em, null, suplier);
                editSuplier.execute();
            }
        } catch(Exception ex) {
            JOptionPane.showMessageDialog(this, ex);
        }
    }
    
    /**
     * Delegates to the shared model, so the table shows whatever DeliveriesTableModel.refresh
     * produces.
     */
    void refreshTable() {
        deliveriesTableModel.refresh();
    }
    
    /**
     * Saves the choice under the same "look" key that setSelectedLook reads, then shows a notice.
     * No look-and-feel is applied in this method. A value other than the three known keys is still
     * saved, but no radio item changes.
     */
    private void changeLook(String look) {
        WorkWithProperties.saveProperty("look", look);
        JOptionPane.showMessageDialog(MainFrame.this, "Zmeny sa prejavia po reštarte.");
    
        if(look.equals("java")) {
            jRadioButtonMenuItemJava.setSelected(true);
        } else if(look.equals("windows")) {
            jRadioButtonMenuItemWindows.setSelected(true);
        } else if(look.equals("nimbus")) {
            jRadioButtonMenuItemNimbus.setSelected(true);
        }
}

    /**
     * Opens a new TextFrame for the given help key each time it is called. Repeated clicks
     * therefore open more windows and never reuse an existing one.
     */
    private void showHelp(String help) {
        new TextFrame(help).setVisible(true);
    }

    
    /**
     * Creates every component, attaches each listener to one private handler method, builds the
     * menu bar and lays out the content pane. Every field used by continueInit and the handlers is
     * assigned here.
     */
    private void initComponents() {

        buttonGroupLook = new ButtonGroup();
        jScrollPane1 = new JScrollPane();
        jTableDeliveries = new JTable();
        jButtonAddDelivery = new JButton();
        jButtonDeleteDelivery = new JButton();
        jButtonEditDelivery = new JButton();
        jLabelWait = new JLabel();
        jMenuBar = new JMenuBar();
        jMenuFile = new JMenu();
        jMenuItemNewDelivery = new JMenuItem();
        jMenuItemExit = new JMenuItem();
        jMenuEdit = new JMenu();
        jMenuItemEditSuplier = new JMenuItem();
        jMenuItemEditCustomer = new JMenuItem();
        jMenuLook = new JMenu();
        jRadioButtonMenuItemJava = new JRadioButtonMenuItem();
        jRadioButtonMenuItemWindows = new JRadioButtonMenuItem();
        jRadioButtonMenuItemNimbus = new JRadioButtonMenuItem();
        jMenuHelp = new JMenu();
        jMenuItemMeasuresOfWood = new JMenuItem();
        jMenuItemAcronymOfWood = new JMenuItem();
        jMenuItemAbouProgram = new JMenuItem();
        jMenuItemLicence = new JMenuItem();
        jMenuItemCredits = new JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Drevo TDL");
        // windowOpened fires only when the window is first made visible. That is when the database
        // work in afterOpen begins, so building the frame alone connects to nothing.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // This is the model continueInit casts back and stores in deliveriesTableModel.
        jTableDeliveries.setModel(new DeliveriesTableModel());
        jScrollPane1.setViewportView(jTableDeliveries);

        // getResource resolves the icon from the classpath root, so the image must be packaged
        // under /pictures. The same rule holds for every icon below.
        jButtonAddDelivery.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/add-24.png"))); // NOI18N
        jButtonAddDelivery.setToolTipText("Pridať");
        jButtonAddDelivery.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonAddDelivery.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddDeliveryActionPerformed(evt);
            }
        });

        jButtonDeleteDelivery.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/remove-24.png"))); // NOI18N
        jButtonDeleteDelivery.setToolTipText("Odstrániť");
        jButtonDeleteDelivery.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonDeleteDelivery.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDeleteDeliveryActionPerformed(evt);
            }
        });

        jButtonEditDelivery.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/edit-24.png"))); // NOI18N
        jButtonEditDelivery.setToolTipText("Editovať");
        jButtonEditDelivery.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonEditDelivery.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEditDeliveryActionPerformed(evt);
            }
        });

        // Shown from construction until afterOpen clears it after the load worker has been
        // started.
        jLabelWait.setText("Prebieha spojenie s databázou, prosím čakajte.");

        jMenuFile.setText("Súbor");

        // Ctrl+N runs the same handler as the add button, through
        // jMenuItemNewDeliveryActionPerformed.
        jMenuItemNewDelivery.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemNewDelivery.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/add-16.png"))); // NOI18N
        jMenuItemNewDelivery.setText("Nový");
        jMenuItemNewDelivery.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemNewDeliveryActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemNewDelivery);

        // Alt+F4 on this item goes through closeApp, not through the frame's default close
        // operation.
        jMenuItemExit.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.ALT_MASK));
        jMenuItemExit.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/exit-16.png"))); // NOI18N
        jMenuItemExit.setText("Koniec");
        jMenuItemExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemExitActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemExit);

        jMenuBar.add(jMenuFile);

        jMenuEdit.setText("Editovať");

        // Ctrl+D opens the partner chooser with false as the last argument. The customer item
        // below opens the same class with true, and that flag is the only difference between the
        // two.
        jMenuItemEditSuplier.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemEditSuplier.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/edit-16.png"))); // NOI18N
        jMenuItemEditSuplier.setText("Editovať dodávateľov");
        jMenuItemEditSuplier.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemEditSuplierActionPerformed(evt);
            }
        });
        jMenuEdit.add(jMenuItemEditSuplier);

        jMenuItemEditCustomer.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemEditCustomer.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/edit-16.png"))); // NOI18N
        jMenuItemEditCustomer.setText("Editovať odberateľov");
        jMenuItemEditCustomer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemEditCustomerActionPerformed(evt);
            }
        });
        jMenuEdit.add(jMenuItemEditCustomer);

        jMenuBar.add(jMenuEdit);

        jMenuLook.setText("Vzhľad");

        // All three look items share buttonGroupLook, so selecting one clears the others. Java is
        // selected here as the default, which setSelectedLook may then change.
        buttonGroupLook.add(jRadioButtonMenuItemJava);
        jRadioButtonMenuItemJava.setSelected(true);
        jRadioButtonMenuItemJava.setText("Java");
        jRadioButtonMenuItemJava.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemJavaActionPerformed(evt);
            }
        });
        jMenuLook.add(jRadioButtonMenuItemJava);

        buttonGroupLook.add(jRadioButtonMenuItemWindows);
        jRadioButtonMenuItemWindows.setText("Windows");
        jRadioButtonMenuItemWindows.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemWindowsActionPerformed(evt);
            }
        });
        jMenuLook.add(jRadioButtonMenuItemWindows);

        buttonGroupLook.add(jRadioButtonMenuItemNimbus);
        jRadioButtonMenuItemNimbus.setText("Nimbus");
        jRadioButtonMenuItemNimbus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemNimbusActionPerformed(evt);
            }
        });
        jMenuLook.add(jRadioButtonMenuItemNimbus);

        jMenuBar.add(jMenuLook);

        jMenuHelp.setText("Pomoc");

        // Ctrl+M and Ctrl+S open help windows. The other help items have no accelerator.
        jMenuItemMeasuresOfWood.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_M, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemMeasuresOfWood.setText("Miery dreva");
        jMenuItemMeasuresOfWood.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemMeasuresOfWoodActionPerformed(evt);
            }
        });
        jMenuHelp.add(jMenuItemMeasuresOfWood);

        jMenuItemAcronymOfWood.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemAcronymOfWood.setText("Skratky dreva");
        jMenuItemAcronymOfWood.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemAcronymOfWoodActionPerformed(evt);
            }
        });
        jMenuHelp.add(jMenuItemAcronymOfWood);

        jMenuItemAbouProgram.setText("O programe");
        jMenuItemAbouProgram.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemAbouProgramActionPerformed(evt);
            }
        });
        jMenuHelp.add(jMenuItemAbouProgram);

        jMenuItemLicence.setText("Licenčná zmluva");
        jMenuItemLicence.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemLicenceActionPerformed(evt);
            }
        });
        jMenuHelp.add(jMenuItemLicence);

        jMenuItemCredits.setText("Použité zdroje");
        jMenuItemCredits.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemCreditsActionPerformed(evt);
            }
        });
        jMenuHelp.add(jMenuItemCredits);

        jMenuBar.add(jMenuHelp);

        setJMenuBar(jMenuBar);

        // Horizontally, the buttons sit in one row in the order edit, add, delete, each 18 px
        // apart, followed by the wait label, with the table spanning the full width (preferred
        // 600). Vertically, the table (preferred 328) takes all extra height and the button row
        // stays at the bottom.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jButtonEditDelivery)
                    .addGap(18, 18, 18)
                    .addComponent(jButtonAddDelivery)
                    .addGap(18, 18, 18)
                    .addComponent(jButtonDeleteDelivery)
                    .addGap(18, 18, 18)
                    .addComponent(jLabelWait)
                    .addContainerGap(222, Short.MAX_VALUE))
                .addComponent(jScrollPane1, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 328, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabelWait, GroupLayout.DEFAULT_SIZE, 29, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(jButtonEditDelivery, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButtonAddDelivery, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButtonDeleteDelivery, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addContainerGap())
        );

        // Sizes the frame to the preferred sizes set in the layout above.
        pack();
    }

    /**
     * A null delivery asks AddOrEditDeliveryFrame for a new entry. The edit handler passes the
     * selected delivery instead.
     */
    private void jButtonAddDeliveryActionPerformed(java.awt.event.ActionEvent evt) {
        new AddOrEditDeliveryFrame(this, null).setVisible(true);
    }

    /**
     * Runs only while the button is enabled, which means exactly one row is selected. The view row
     * index is used directly as the model index, and the two agree because no sorter or filter is
     * installed on the table.
     */
    private void jButtonDeleteDeliveryActionPerformed(java.awt.event.ActionEvent evt) {
        int row = jTableDeliveries.getSelectedRow();
        Delivery delivery = deliveriesTableModel.getDelivery(row);
        new DeleteDeliveryFrame(this, delivery).setVisible(true);
    }

    /**
     * Same row lookup as delete. The chosen Delivery object is passed on to
     * AddOrEditDeliveryFrame, which then has it to work on.
     */
    private void jButtonEditDeliveryActionPerformed(java.awt.event.ActionEvent evt) {
        int row = jTableDeliveries.getSelectedRow();
        Delivery delivery = deliveriesTableModel.getDelivery(row);
        new AddOrEditDeliveryFrame(this, delivery).setVisible(true);
    }

    /**
     * This menu item passes false. Its two null arguments fill the same positions as in the
     * customer handler below.
     */
    private void jMenuItemEditSuplierActionPerformed(java.awt.event.ActionEvent evt) {
        new ChooseBussinessPartnerFrame(this, null, null, false).setVisible(true);
    }
    /**
     * Identical to the supplier handler except that the last argument is true.
     */
    private void jMenuItemEditCustomerActionPerformed(java.awt.event.ActionEvent evt) {
        new ChooseBussinessPartnerFrame(this, null, null, true).setVisible(true);
    }
    /**
     * Routes the Exit item to closeApp, so the frame is hidden before MainClass.stop is called.
     */
    private void jMenuItemExitActionPerformed(java.awt.event.ActionEvent evt) {
        closeApp();
    }

    /**
     * The only caller of afterOpen. This is what delays the database connection until the window
     * is shown.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        afterOpen();
    }
    
    /**
     * Reuses the add button handler, so the menu item and the button always open the same dialog.
     */
    private void jMenuItemNewDeliveryActionPerformed(java.awt.event.ActionEvent evt) {
        jButtonAddDeliveryActionPerformed(evt);
    }
    
    /**
     * The key passed here must match the strings setSelectedLook compares against. Otherwise the
     * saved choice would not be reselected at the next start.
     */
    private void jRadioButtonMenuItemJavaActionPerformed(java.awt.event.ActionEvent evt) {
        changeLook("java");
    }
    
    /**
     * Passes the "windows" key, which setSelectedLook maps back to this radio item.
     */
    private void jRadioButtonMenuItemWindowsActionPerformed(java.awt.event.ActionEvent evt) {
        changeLook("windows");
    }
    
    /**
     * Passes the "nimbus" key, which setSelectedLook maps back to this radio item.
     */
    private void jRadioButtonMenuItemNimbusActionPerformed(java.awt.event.ActionEvent evt) {
        changeLook("nimbus");
    }
    
    /**
     * Each help item passes a fixed key to showHelp. TextFrame decides what text each key shows.
     */
    private void jMenuItemMeasuresOfWoodActionPerformed(java.awt.event.ActionEvent evt) {
        showHelp("miery");
    }
    
    /**
     * Same route as the item above, with the key "skratky".
     */
    private void jMenuItemAcronymOfWoodActionPerformed(java.awt.event.ActionEvent evt) {
        showHelp("skratky");
    }
    
    /**
     * Same route, with the key "oprograme".
     */
    private void jMenuItemAbouProgramActionPerformed(java.awt.event.ActionEvent evt) {
        showHelp("oprograme");
    }
      
    /**
     * Same route, with the key "zdroje".
     */
    private void jMenuItemCreditsActionPerformed(java.awt.event.ActionEvent evt) {
        showHelp("zdroje");
    }  
    
    /**
     * Same route, with the key "licencia".
     */
    private void jMenuItemLicenceActionPerformed(java.awt.event.ActionEvent evt) {
        showHelp("licencia");
    }

    // variables declaration
    private ButtonGroup buttonGroupLook;
    private JButton jButtonAddDelivery;
    private JButton jButtonDeleteDelivery;
    private JButton jButtonEditDelivery;
    private JLabel jLabelWait;
    private JMenuBar jMenuBar;
    private JMenu jMenuEdit;
    private JMenu jMenuFile;
    private JMenu jMenuHelp;
    private JMenuItem jMenuItemAbouProgram;
    private JMenuItem jMenuItemAcronymOfWood;
    private JMenuItem jMenuItemCredits;
    private JMenuItem jMenuItemEditCustomer;
    private JMenuItem jMenuItemEditSuplier;
    private JMenuItem jMenuItemExit;
    private JMenuItem jMenuItemLicence;
    private JMenuItem jMenuItemMeasuresOfWood;
    private JMenuItem jMenuItemNewDelivery;
    private JMenu jMenuLook;
    private JRadioButtonMenuItem jRadioButtonMenuItemJava;
    private JRadioButtonMenuItem jRadioButtonMenuItemNimbus;
    private JRadioButtonMenuItem jRadioButtonMenuItemWindows;
    private JScrollPane jScrollPane1;
    /**
     * Created and given its DeliveriesTableModel in initComponents. continueInit then sets single
     * selection, the selection listener and the hidden first column.
     */
    private JTable jTableDeliveries;
    // End of variables declaration

}
