package mainPackage;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Settings kept across starts in a properties file in the working directory.
 */
public class WorkWithProperties {

    private static final String FILE = "drevo.properties";

    private WorkWithProperties() {
    }

    /**
     * Returns the saved value, or null when the key or the file is missing.
     */
    public static String loadProperty(String key) {
        return load().getProperty(key);
    }

    public static void saveProperty(String key, String value) {
        Properties properties = load();
        properties.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(FILE)) {
            properties.store(out, "Drevo TDL");
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(FILE)) {
            properties.load(in);
        } catch (IOException ex) {
            // No file yet: nothing is saved.
        }
        return properties;
    }
}
