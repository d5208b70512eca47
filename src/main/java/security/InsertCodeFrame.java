/*
 * Window where the user types the activation code. On OK, the number is stored as the hash code of
 * the owner record. Secure.check then compares it with a hash built from this machine and the
 * owner's details. A match marks the first start as done, opens the main frame and hides this
 * window; otherwise an error dialog is shown. The EntityManager comes from MainClass once the
 * components are built.
 */
package security;

import entities.Owner;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.persistence.EntityManager;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import mainPackage.MainClass;
import mainPackage.WorkWithProperties;

public class InsertCodeFrame extends JFrame {

    /**
     * Taken from MainClass and used for every owner read and write in this frame.
     */
    private EntityManager em;
    
    public InsertCodeFrame() {
        initComponents();
        continueInit();       
    }
    
    private void continueInit(){
        em=MainClass.getEntityManager();
        MainClass.setIcon(this);
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jLabellInsertCode = new JLabel();
        jTextFieldlInsertCode = new JTextField();
        jButtonOK = new JButton();

        // Closing this window from its title bar ends the application, since the main frame is
        // only started after a successful check.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Vlo\u017ete k\u00f3d");

        jLabellInsertCode.setText("Vlo\u017ete k\u00f3d");

        jButtonOK.setText("OK");
        jButtonOK.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonOKActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTextFieldlInsertCode, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(jLabellInsertCode)
                    .addComponent(jButtonOK, GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabellInsertCode)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTextFieldlInsertCode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 25, Short.MAX_VALUE)
                .addComponent(jButtonOK)
                .addContainerGap())
        );

        pack();
    }

    private void jButtonOKActionPerformed(ActionEvent evt) {
        try{
            // An owner row must already exist here, as stored by Secure.check on first start or by
            // RegistrationFrame.
            Owner owner=Secure.getOwnerFromDB(em);
            // The text must parse as a decimal int with no surrounding spaces; "12a", " 123" or a
            // value beyond the int range throws NumberFormatException, which is reported as a
            // wrong code.
            Integer hash=new Integer(jTextFieldlInsertCode.getText());
            owner.setHashCode(hash);
            // The code is saved before the check, so a wrong code stays stored until a new one is
            // entered.
            Secure.insertOwnerToDB(em, owner);
            // check recomputes the expected hash from the current hardware and the stored name and
            // e-mail, so the code must have been made for this exact machine and those values.
            if(Secure.check(em)){
                // Only a code that passes the check sets firstStart to no, and only then does the
                // main frame open.
                WorkWithProperties.saveProperty("firstStart", "no");
                MainClass.startMainFrame();
                setVisible(false);
            }else{
                JOptionPane.showMessageDialog(this, "Zle zadan\u00fd aktiva\u010dn\u00fd k\u00f3d.");
            }
        }catch(NumberFormatException ex){
            JOptionPane.showMessageDialog(this, "Zle zadan\u00fd aktiva\u010dn\u00fd k\u00f3d.");
        }catch (Exception ex){
            // Any other failure, such as a persistence error or a missing owner, is shown as the
            // exception's text.
            JOptionPane.showMessageDialog(this, ex);
        }
        
    }


    // Variables declaration
    private JButton jButtonOK;
    private JLabel jLabellInsertCode;
    private JTextField jTextFieldlInsertCode;
    // End of variables declaration
    
}
