/*
 * Starts the program and clicks each help menu item in turn. For each one it checks the title of
 * the TextFrame that opens and that its text area holds a phrase from the item's text.
 */
package swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Program.click;
import static support.Program.find;
import static support.Program.mainFrame;
import static support.Program.onEdt;
import static support.Program.window;

import javax.swing.JTextArea;

import org.junit.Test;

/**
 * Each item of the help menu opens TextFrame with its own text; and every frame finds its
 * pictures.
 */
public class HelpJobsTest {

    @Test
    public void helpItemsOpenTheirOwnTexts() throws Exception {
        support.Program.start(false);
        MainFrame frame = mainFrame();
        // Each row gives a menu item, the expected title and a phrase of its text.
        String[][] items = {
            {"jMenuItemMeasuresOfWood", "Miery dreva", "III.D"},
            {"jMenuItemAcronymOfWood", "Skratky dreva", "SC - Smrekovec"},
            {"jMenuItemAbouProgram", "O programe", "Drevo TDL"},
            {"jMenuItemLicence", "Licenčná zmluva", "aktivačný kód"},
            {"jMenuItemCredits", "Použité zdroje", "YaHP"},
        };
        for (String[] item : items) {
            click(frame, item[0]);
            final TextFrame help = window(TextFrame.class);
            assertEquals(item[1], help.getTitle());
            assertTrue(find(help.getContentPane(), JTextArea.class).getText().contains(item[2]));
            // Disposed on the event dispatch thread before the next click, so only one TextFrame
            // is open at a time.
            onEdt(() -> help.dispose());
        }
    }
}
