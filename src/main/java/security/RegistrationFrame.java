/*
 * Registration window that collects name, surname and e-mail. It combines them with this machine's
 * CPU and motherboard ids into an owner record, stores that record and shows its four values in a
 * text area. From here the user either moves on to InsertCodeFrame to enter the code or quits
 * through MainClass.stop. The EntityManager is assigned after initComponents, in the constructor,
 * so the generate button relies on construction having finished.
 */
package security;

import entities.Owner;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.persistence.EntityManager;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import mainPackage.MainClass;

public class RegistrationFrame extends JFrame {

    /**
     * Obtained from MainClass; InsertCodeFrame takes its own reference from the same source.
     */
    private EntityManager em;
    
    /** Creates new form RegistrationFrame */
    public RegistrationFrame() {        
        initComponents();
        continueInit();
    }
    
    /**
     * Runs after initComponents, so the frame's components exist when the icon is set.
     */
    private void continueInit(){
        MainClass.setIcon(this);
        em=MainClass.getEntityManager();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jLabelName = new JLabel();
        jTextFieldName = new JTextField();
        jLabelSurname = new JLabel();
        jTextFieldSurname = new JTextField();
        jLabelEmail = new JLabel();
        jTextFieldEmail = new JTextField();
        jLabelGeneratedText = new JLabel();
        jButtonGeneratedText = new JButton();
        jScrollPane1 = new JScrollPane();
        jTextAreaText = new JTextArea();
        jButtonActivationCode = new JButton();
        jButtonExit = new JButton();
        jLabelInfo = new JLabel();

        // Closing from the title bar exits the application directly rather than going through
        // MainClass.stop as the exit button does.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        jLabelName.setText("Meno");

        jLabelSurname.setText("Priezvisko");

        jLabelEmail.setText("E-mail");

        jLabelGeneratedText.setText("Vygenerovan\u00fd text:");

        jButtonGeneratedText.setText("Vygenerova\u0165 text");
        jButtonGeneratedText.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonGeneratedTextActionPerformed(evt);
            }
        });

        // 20 columns by 5 rows in a 12-point monospaced font give the text area its preferred
        // size, and the vertical layout keeps the scroll pane at that height.
        jTextAreaText.setColumns(20);
        jTextAreaText.setFont(new Font("Monospaced", 0, 12));
        jTextAreaText.setRows(5);
        jScrollPane1.setViewportView(jTextAreaText);

        jButtonActivationCode.setText("Zada\u0165 aktiva\u010dn\u00fd k\u00f3d");
        jButtonActivationCode.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonActivationCodeActionPerformed(evt);
            }
        });

        jButtonExit.setText("Koniec");
        jButtonExit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonExitActionPerformed(evt);
            }
        });

        // A single space rather than empty text gives the label a non-zero height, so the layout
        // does not jump when the message is set later.
        jLabelInfo.setText(" ");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, everything sits in one column between container gaps. The scroll pane
        // starts at 280 pixels and stretches. Labels and fields form two sub-columns separated by
        // a gap that prefers 43 pixels and can grow. The text row and the button row each push
        // their second component to the right edge with growable gaps of 64 and 86.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelName)
                            .addComponent(jLabelSurname)
                            .addComponent(jLabelEmail))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 43, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jTextFieldEmail)
                            .addComponent(jTextFieldSurname)
                            .addComponent(jTextFieldName, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabelGeneratedText)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 64, Short.MAX_VALUE)
                        .addComponent(jButtonGeneratedText))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButtonActivationCode)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 86, Short.MAX_VALUE)
                        .addComponent(jButtonExit))
                    .addComponent(jLabelInfo))
                .addContainerGap())
        );
        // Vertically, rows stack top to bottom, and BASELINE groups line each label up with its
        // field's text. Fields and the scroll pane stay at preferred height, and the 22-pixel gap
        // is fixed. Only the gap above the button row, preferring 11 pixels, can grow, so extra
        // window height collects there.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelName)
                    .addComponent(jTextFieldName, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelSurname)
                    .addComponent(jTextFieldSurname, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelEmail)
                    .addComponent(jTextFieldEmail, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addGap(22, 22, 22)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabelGeneratedText)
                    .addComponent(jButtonGeneratedText))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelInfo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 11, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonActivationCode)
                    .addComponent(jButtonExit))
                .addContainerGap())
        );

        // Sizes the window to the preferred sizes set by the groups above.
        pack();
    }

    /**
     * Builds a new Owner on each click; name is first name and surname joined by a space, so two
     * empty fields give a single space.
     */
    private void jButtonGeneratedTextActionPerformed(ActionEvent evt) {
        Owner owner=new Owner();
        owner.setName(jTextFieldName.getText()+" "+jTextFieldSurname.getText());
        owner.setEmail(jTextFieldEmail.getText());
        // Both ids come from this machine: the CPU one from an environment variable, the
        // motherboard one from the script run in Secure.getMbId.
        owner.setCpuId(Secure.getCpuId());
        owner.setMbId(Secure.getMbId());
        // append adds to the existing text and the last line has no newline, so a second click
        // starts the new name on the same line as the previous motherboard id.
        jTextAreaText.append(owner.getName()+"\n");
        jTextAreaText.append(owner.getEmail()+"\n");
        jTextAreaText.append(owner.getCpuId()+"\n");
        jTextAreaText.append(owner.getMbId());
        // Stored without a hash code, so Secure.check keeps failing until InsertCodeFrame saves a
        // matching code; if an owner already exists, as Secure.check creates one on first start,
        // this goes through editOwner.
        Secure.insertOwnerToDB(em, owner);
        jLabelInfo.setText("Vygenerovan\u00fd text po\u0161lite na email.");
    }

    /**
     * This frame is only hidden, and the new InsertCodeFrame works on the owner saved by the
     * generate button.
     */
    private void jButtonActivationCodeActionPerformed(ActionEvent evt) {
        this.setVisible(false);
        new InsertCodeFrame().setVisible(true);
    }

    /**
     * Exit goes through MainClass.stop, unlike the title-bar close, which exits directly.
     */
    private void jButtonExitActionPerformed(ActionEvent evt) {
        MainClass.stop();
    }


    // Variables declaration
    private JButton jButtonActivationCode;
    private JButton jButtonExit;
    private JButton jButtonGeneratedText;
    private JLabel jLabelEmail;
    private JLabel jLabelGeneratedText;
    private JLabel jLabelInfo;
    private JLabel jLabelName;
    private JLabel jLabelSurname;
    private JScrollPane jScrollPane1;
    private JTextArea jTextAreaText;
    private JTextField jTextFieldEmail;
    private JTextField jTextFieldName;
    private JTextField jTextFieldSurname;
    // End of variables declaration
    
}
