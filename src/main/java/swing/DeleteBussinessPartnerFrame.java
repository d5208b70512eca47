/*
 * Confirms the removal of one customer or supplier and, on OK, detaches it from its deliveries
 * before asking the choosing frame to delete the partner itself. At construction it finds every
 * delivery that uses the partner, through a named query picked by the partner's type. It keeps
 * that list and shows the partner's name and how many deliveries are affected. OK runs the
 * matching bulk update in a transaction, refreshes the kept deliveries, then calls
 * ChooseBussinessPartnerFrame.deleteBussinessPartner; cancel just closes.
 */
package swing;

import entities.BussinessPartner;
import entities.Customer;
import entities.Delivery;

import java.util.Iterator;
import java.util.List;

import javax.persistence.Query;

import mainPackage.MainClass;

public class DeleteBussinessPartnerFrame extends javax.swing.JFrame {

    private ChooseBussinessPartnerFrame chooseBussinessPartnerFrame;
    private BussinessPartner bussinessPartner;
    private javax.persistence.EntityManager em;
    /**
     * Deliveries that referenced the partner when the window opened. Their count is shown, and
     * each one is refreshed after the bulk update.
     */
    private List<Delivery> result;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonOK;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabelName;

    /**
     * Creates new form DeleteBussinessPartnerFrame
     */
    public DeleteBussinessPartnerFrame(ChooseBussinessPartnerFrame chooseBussinessPartnerFrame, BussinessPartner bussinessPartner) {
        initComponents();

        this.chooseBussinessPartnerFrame = chooseBussinessPartnerFrame;
        this.bussinessPartner = bussinessPartner;

        em = MainClass.getEntityManager();

        initThisFrame();
    }

    private void initThisFrame() {
        MainClass.setIcon(this);

        // With no partner, the window is hidden and left without title, query or name, and result
        // stays null.
        if (bussinessPartner == null) {
            setVisible(false);
            return;
        }

        String s = "Chystáte sa odstrániť ";

        // A Customer gets the customer query and wording; any other partner is treated as a
        // supplier.
        if (bussinessPartner instanceof Customer) {
            s += "odberateľa:";
            setTitle("Mazanie odberateľa");

            Query query = em.createNamedQuery("Delivery.getAllByCustomer");
            query.setParameter("bussinessPartner", bussinessPartner);
            result = query.getResultList();
        } else {
            s += "dodávateľa:";
            setTitle("Mazanie dodávateľa");

            Query query = em.createNamedQuery("Delivery.getAllBySuplier");
            query.setParameter("bussinessPartner", bussinessPartner);
            result = query.getResultList();
        }

        jLabel1.setText(s);

        // For example, three matching deliveries give the sentence ending in (3). None leaves the
        // line empty, replacing the generic sentence set in initComponents.
        int i = result.size();
        if (i == 0) {
            s = "";
        } else {
            s = "Zmena sa prejaví vo všetkých dodávkach (" + i + "), kde sa vyskytuje.";
        }
        jLabel2.setText(s);

        jLabelName.setText(bussinessPartner.getName());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabelName = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jButtonOK = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();

        jLabel1.setText("Chystáte sa odstrániť ");

        jLabelName.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabelName.setText("Názov");

        jLabel2.setText("Zmena sa prejaví vo všetkých dodávkach, kde sa vyskytuje.");

        jLabel3.setText("Naozaj si ho želáte odstrániť?");

        jButtonOK.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/ok-32.png"))); // NOI18N
        jButtonOK.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOKActionPerformed(evt);
            }
        });

        jButtonCancel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/cancel-32.png"))); // NOI18N
        jButtonCancel.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabelName, javax.swing.GroupLayout.PREFERRED_SIZE, 330, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                    .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                    .addComponent(jLabel3))
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(248, Short.MAX_VALUE)
                .addComponent(jButtonCancel)
                .addGap(18, 18, 18)
                .addComponent(jButtonOK)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelName)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 17, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonOK)
                    .addComponent(jButtonCancel))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>                        

    /**
     * The partner's type picks the query: a Customer uses the customer update, anything else the
     * supplier one.
     */
    private void jButtonOKActionPerformed(java.awt.event.ActionEvent evt) {                                          
        try {
            Query query;

            if (bussinessPartner instanceof Customer) {

                query = em.createNamedQuery("Delivery.deleteCustomerFromDeliveries");
            } else {

                query = em.createNamedQuery("Delivery.deleteSuplierFromDeliveries");
            }

            // The transaction covers only the bulk update; the query object was already built
            // before begin.
            em.getTransaction().begin();

            query.setParameter("bussinessPartner", bussinessPartner);
            // A JPQL bulk update bypasses the persistence context. Delivery objects already loaded
            // keep their old partner reference until the refresh loop below reloads them.
            query.executeUpdate();

            em.getTransaction().commit();

            //obnoví dodávky, ktorých sa zmena týka
            Iterator<Delivery> i = result.iterator();
            // Reloads each kept delivery from the database so in-memory copies match the committed
            // update.
            while (i.hasNext()) {
                em.refresh(i.next());
            }

        } catch (Exception ex) {
            // If the failure happened after commit, for example during refresh, the transaction is
            // no longer active. The update stays committed, and only the dialog and the early
            // return follow.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }

            javax.swing.JOptionPane.showMessageDialog(this, ex);
            // The partner stays while deliveries may still refer to it.
            return;
        }

        // Reached only after a successful commit and refresh. The choosing frame then runs the
        // partner's delete worker, clears its selection and refreshes its labels and the main
        // table.
        chooseBussinessPartnerFrame.deleteBussinessPartner(bussinessPartner);

        // Unlike the choosing frame, which only hides itself, this window is disposed once the
        // partner is handed over.
        dispose();
    }                                         

    /**
     * Closes the window and leaves the partner and its deliveries untouched.
     */
    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {                                              
        dispose();
    }                                             
}
