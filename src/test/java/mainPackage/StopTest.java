package mainPackage;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Scanner;

import org.junit.Test;

import security.RegistrationFrame;
import support.Program;

/**
 * "Koniec" in the registration window and Súbor ▸ Koniec close the database and end the
 * program through MainClass.stop. Each runs the program in a JVM of its own, which must end.
 */
public class StopTest {

    @Test
    public void koniecClosesDatabaseAndEndsProgram() throws Exception {
        assertEquals("database open: false, exit 0", runAndExit("registration"));
        assertEquals("database open: false, exit 0", runAndExit("main"));
    }

    private static String runAndExit(String window) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Dbasedir=" + System.getProperty("basedir"),
                "-cp", System.getProperty("java.class.path"), StopTest.class.getName(), window);
        builder.redirectErrorStream(true);
        Process process = builder.start();
        String output = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        String line = output.substring(output.lastIndexOf("database open:")).trim();
        return line + ", exit " + process.waitFor();
    }

    /** The program of one run: starts, clicks the window's Koniec, and waits to be ended. */
    public static void main(String[] args) throws Exception {
        Program.start(false);
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                System.out.println("database open: " + MainClass.getEntityManager().isOpen());
            }
        });
        if (args[0].equals("main")) {
            Program.click(Program.mainFrame(), "jMenuItemExit");
        } else {
            Program.click(Program.window(RegistrationFrame.class), "jButtonExit");
        }
        Thread.sleep(30000);
        System.exit(3);
    }
}
