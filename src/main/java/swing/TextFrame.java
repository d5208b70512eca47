/*
 * Shows a read-only, word-wrapped text loaded from a UTF-8 classpath resource chosen by a key,
 * with the text's first line as the window title. The constructor builds the text area, reads
 * /texts/<key>.txt line by line, sets the title and the text, and moves the caret back to the
 * start. Closing the window disposes it.
 */
package swing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import mainPackage.MainClass;

/**
 * Help window. It shows the text of its key ("miery", "skratky", "oprograme", "licencia",
 * "zdroje") from /texts/; the first line of the text is the title.
 */
public class TextFrame extends javax.swing.JFrame {

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTextArea;

    public TextFrame(String key) {
        initComponents();

        String text = loadText(key);
        // A split with limit 2 takes everything before the first newline. loadText ends each line
        // with one, so a one-line file still gives its line, and an empty text gives an empty
        // title.
        setTitle(text.split("\n", 2)[0]);
        jTextArea.setText(text);
        // After setText the caret may sit at the end, which would open the view scrolled down.
        // Position 0 shows the first line.
        jTextArea.setCaretPosition(0);

        MainClass.setIcon(this);
    }

    private String loadText(String key) {
        StringBuilder text = new StringBuilder();
        try (InputStream in = getClass().getResourceAsStream("/texts/" + key + ".txt");
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            // readLine drops the line ends, \r included, so the text holds only \n whatever the
            // file used.
            while ((line = reader.readLine()) != null) {
                text.append(line).append("\n");
            }
        } catch (IOException ex) {
            // After a read error the dialog shows the exception, and the text read so far is still
            // returned.
            javax.swing.JOptionPane.showMessageDialog(this, ex);
        }
        return text.toString();
    }

    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea = new javax.swing.JTextArea();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jTextArea.setEditable(false);
        // These 50 columns and 20 rows only give the area its own preferred size. The layout asks
        // for a 500 by 350 scroll pane that may grow without limit.
        jTextArea.setColumns(50);
        jTextArea.setRows(20);
        jTextArea.setLineWrap(true);
        jTextArea.setWrapStyleWord(true);
        jScrollPane1.setViewportView(jTextArea);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }
}
