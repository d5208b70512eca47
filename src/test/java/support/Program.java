/*
 * Test helper that prepares a fresh working directory, starts the program through MainClass.main,
 * and drives its Swing windows from the test thread. Lookups and button presses run on the event
 * dispatch thread through onEdt, and waitUntil polls every 50 ms for up to 30 s for a window to
 * appear. get reads private fields by name so tests can reach the generated components. sql
 * queries the embedded Derby database over its own JDBC connection, apart from the program's
 * EntityManager.
 */
package support;

import entities.QualityOfWood;
import entities.TypeOfWood;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.ListModel;

import mainPackage.MainClass;

/**
 * Starts the program as a user does, in the test's working directory with a new database, and
 * drives its windows. Each test class runs in its own JVM (see pom.xml).
 */
public final class Program {

    private Program() {
    }

    /**
     * A first start: a new database, 4.txt and fonts/ in the working directory, the seeder when
     * asked for, then MainClass.main, which opens the registration window.
     */
    public static void start(boolean seed) throws Exception {
        // basedir is a system property the build must pass. The copies below come from there,
        // while woodDB, drevo.properties, 4.txt and fonts are relative to the working directory.
        File base = new File(System.getProperty("basedir"));
        // With the database directory and the properties file gone, the next start is a first
        // start.
        delete(new File("woodDB"));
        new File("drevo.properties").delete();
        Files.copy(new File(base, "4.txt").toPath(), new File("4.txt").toPath(), StandardCopyOption.REPLACE_EXISTING);
        File fonts = new File("fonts");
        fonts.mkdir();
        for (File font : new File(base, "fonts").listFiles()) {
            Files.copy(font.toPath(), new File(fonts, font.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        if (seed) {
            alteRo.Main.main(new String[0]);
        }
        MainClass.main(new String[0]);
        // Returns only once the registration window shows, so a test begins with the program
        // running.
        window(security.RegistrationFrame.class);
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        // Children are deleted first, because a directory deletes only when empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Opens the main window behind the licence check, as InsertCodeFrame does. */
    public static swing.MainFrame mainFrame() throws Exception {
        // startMainFrame runs on the event thread, and the method then waits for the frame to
        // show.
        onEdt(new Runnable() {
            @Override
            public void run() {
                MainClass.startMainFrame();
            }
        });
        return window(swing.MainFrame.class);
    }

    public static void onEdt(Runnable runnable) throws Exception {
        EventQueue.invokeAndWait(runnable);
    }

    public static <T> T onEdt(final Callable<T> callable) throws Exception {
        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicReference<Exception> error = new AtomicReference<Exception>();
        // invokeAndWait would wrap the callable's exception. Catching it inside and rethrowing it
        // here gives the caller the original exception.
        EventQueue.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                try {
                    result.set(callable.call());
                } catch (Exception ex) {
                    error.set(ex);
                }
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared in the owner's own class, not inherited ones.
        // A wrong name throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** Clicks a button of a window later on the event thread, so a modal dialog may open. */
    public static void click(Object owner, String button) throws Exception {
        final AbstractButton b = get(owner, button);
        // invokeLater returns at once, so a modal dialog opened by the handler does not block the
        // test, which can then find it with window or message.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                b.doClick();
            }
        });
    }

    /** Clicks a button and waits until its handler has run. */
    public static void press(Object owner, String button) throws Exception {
        final AbstractButton b = get(owner, button);
        // invokeAndWait blocks until doClick returns. A handler that opens a modal dialog would
        // keep this call waiting, which is why click exists.
        onEdt(new Runnable() {
            @Override
            public void run() {
                b.doClick();
            }
        });
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    public static void waitUntil(String what, Condition condition) throws Exception {
        // The condition is checked before the deadline, so a success on the last poll still
        // counts.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /** Waits for the newest showing window of this class. */
    public static <T extends Window> T window(final Class<T> type) throws Exception {
        final AtomicReference<T> found = new AtomicReference<T>();
        waitUntil(type.getSimpleName(), new Condition() {
            @Override
            public boolean holds() throws Exception {
                found.set(showing(type));
                return found.get() != null;
            }
        });
        return found.get();
    }

    public static <T extends Window> T showing(final Class<T> type) throws Exception {
        return onEdt(new Callable<T>() {
            @Override
            public T call() {
                T last = null;
                // Keeps the last matching window that is showing. Hidden or disposed ones are
                // skipped, and null means none shows.
                for (Window window : Window.getWindows()) {
                    if (type.isInstance(window) && window.isShowing()) {
                        last = type.cast(window);
                    }
                }
                return last;
            }
        });
    }

    /**
     * Waits for a message or confirmation dialog, answers it with the button of that text, and
     * returns its message.
     */
    public static String answer(final String buttonText) throws Exception {
        // Matches any showing JDialog, including the one JOptionPane creates for its message.
        final JDialog dialog = window(JDialog.class);
        return onEdt(new Callable<String>() {
            @Override
            public String call() {
                JOptionPane pane = find(dialog, JOptionPane.class);
                for (AbstractButton button : findAll(pane, AbstractButton.class)) {
                    // Every button with this text is clicked. If none matches, the dialog stays
                    // open and the message is still returned.
                    if (button.getText().equals(buttonText)) {
                        button.doClick();
                    }
                }
                // String.valueOf turns a null message into the text "null" instead of failing.
                return String.valueOf(pane.getMessage());
            }
        });
    }

    /** Answers a message dialog with OK and returns its message. */
    public static String message() throws Exception {
        // The OK text comes from the look and feel's resources, so it matches the dialog's button
        // in the current locale.
        return answer(javax.swing.UIManager.getString("OptionPane.okButtonText"));
    }

    public static <T> T find(Container container, Class<T> type) {
        java.util.List<T> all = findAll(container, type);
        return all.isEmpty() ? null : all.get(0);
    }

    public static <T> java.util.List<T> findAll(Container container, Class<T> type) {
        java.util.List<T> all = new java.util.ArrayList<T>();
        // Depth first: each component is listed before its own children, so find returns the
        // outermost match.
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                all.add(type.cast(component));
            }
            if (component instanceof Container) {
                all.addAll(findAll((Container) component, type));
            }
        }
        return all;
    }

    public static TypeOfWood type(String name) {
        return (TypeOfWood) item(MainClass.getTypesOfWoodModel(), name);
    }

    public static QualityOfWood quality(String quality) {
        return (QualityOfWood) item(MainClass.getQualitysOfWoodModel(), quality);
    }

    /**
     * Compares toString and returns the first equal item. An unknown text fails the test with an
     * AssertionError.
     */
    private static Object item(ListModel model, String text) {
        for (int i = 0; i < model.getSize(); i++) {
            if (model.getElementAt(i).toString().equals(text)) {
                return model.getElementAt(i);
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** The first column of the first row of a query on the database as it is stored. */
    public static Object sql(String query, Object... parameters) throws Exception {
        // A connection of its own to the embedded database in the working directory, closed after
        // the query.
        try (Connection connection = DriverManager.getConnection("jdbc:derby:woodDB");
                PreparedStatement statement = connection.prepareStatement(query)) {
            for (int i = 0; i < parameters.length; i++) {
                statement.setObject(i + 1, parameters[i]);
            }
            ResultSet result = statement.executeQuery();
            // An empty result gives null. Only the first column of the first row is returned.
            return result.next() ? result.getObject(1) : null;
        }
    }
}
