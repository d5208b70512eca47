/*
 * Tests a first start without seeding: Program.start leaves the registration window showing, and
 * the tests fill in the registration, try invalid activation codes, and switch the look from the
 * main window. They check stored rows through sql, saved settings through WorkWithProperties, and
 * windows by looking among the showing ones.
 */
package mainPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.Program.click;
import static support.Program.get;
import static support.Program.mainFrame;
import static support.Program.message;
import static support.Program.press;
import static support.Program.showing;
import static support.Program.sql;
import static support.Program.window;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.BeforeClass;
import org.junit.Test;

import security.InsertCodeFrame;
import security.RegistrationFrame;
import swing.MainFrame;

/**
 * The start behind the licence check, registration, the activation code and
 * the look.
 */
public class MainClassTest {

    @BeforeClass
    public static void start() throws Exception {
        // false skips the seeder, so only what the program itself stores at start is in the
        // database.
        support.Program.start(false);
    }

    @Test
    public void firstStartStoresEmptyOwnerAndOpensRegistration() throws Exception {
        // The first start inserts an Owner row with this id before anyone registers.
        assertEquals(1, sql("select count(*) from Owner where id = 1987"));
        assertTrue(showing(RegistrationFrame.class) != null);
        assertNull(showing(MainFrame.class));
    }

    @Test
    public void registrationShowsNameEmailProcessorAndBoardAndStoresOwner() throws Exception {
        RegistrationFrame frame = window(RegistrationFrame.class);
        ((JTextField) get(frame, "jTextFieldName")).setText("Ján");
        ((JTextField) get(frame, "jTextFieldSurname")).setText("Novák");
        ((JTextField) get(frame, "jTextFieldEmail")).setText("jan@example.sk");
        // press waits for the handler, so the text area is already filled when the next line reads
        // it.
        press(frame, "jButtonGeneratedText");

        String[] lines = ((JTextArea) get(frame, "jTextAreaText")).getText().split("\n");
        // Four lines: the name and surname joined by a space, the email, the processor identifier
        // from the environment, and a non-empty last line that is also stored as the owner's mbId.
        assertEquals(4, lines.length);
        assertEquals("Ján Novák", lines[0]);
        assertEquals("jan@example.sk", lines[1]);
        assertEquals(System.getenv("PROCESSOR_IDENTIFIER"), lines[2]);
        assertFalse(lines[3].isEmpty());
        assertEquals("Vygenerovaný text pošlite na email.", ((JLabel) get(frame, "jLabelInfo")).getText());
        assertEquals(lines[3], sql("select mbId from Owner where id = 1987 and name = 'Ján Novák'"));
    }

    @Test
    public void wrongActivationCodesAreRefused() throws Exception {
        // click rather than press, because the handler opens another window, which window then
        // waits for.
        click(window(RegistrationFrame.class), "jButtonActivationCode");
        InsertCodeFrame frame = window(InsertCodeFrame.class);
        // A non-numeric and a numeric code both get the same message, and message closes each
        // dialog with OK before the next try.
        for (String code : new String[]{"abc", "12345"}) {
            ((JTextField) get(frame, "jTextFieldlInsertCode")).setText(code);
            click(frame, "jButtonOK");
            assertEquals("Zle zadaný aktivačný kód.", message());
        }
        // A refused code must leave the firstStart property unset and the main window closed.
        assertNull(WorkWithProperties.loadProperty("firstStart"));
        assertNull(showing(MainFrame.class));
    }

    @Test
    public void lookChosenInMainWindowIsAppliedAtNextStart() throws Exception {
        MainFrame frame = mainFrame();
        // click, because the handler shows a modal message, which message() then answers.
        click(frame, "jRadioButtonMenuItemNimbus");
        assertEquals("Zmeny sa prejavia po reštarte.", message());
        assertEquals("nimbus", WorkWithProperties.loadProperty("look"));

        // A second start reads the saved look and applies it before opening its windows.
        MainClass.main(new String[0]);
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());

        // The Windows look exists only on Windows: the start goes on with the look it has.
        WorkWithProperties.saveProperty("look", "windows");
        frame.dispose();
        MainClass.main(new String[0]);
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
        // Waits for the registration window that this start opens.
        window(RegistrationFrame.class);
    }
}
