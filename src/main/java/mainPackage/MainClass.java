package mainPackage;

import entities.QualityOfWood;
import entities.TypeOfWood;

import java.awt.EventQueue;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import security.RegistrationFrame;
import security.Secure;

import swing.CombosListModel;
import swing.MainFrame;

import swingWorkers.GetQualityOfWoods;
import swingWorkers.GetTypeOfWoods;

/**
 * The start of the program. It holds the one EntityManager that every window shares and the
 * lists of wood types and qualities that the delivery form offers.
 */
public class MainClass {

    private static EntityManagerFactory emf;
    private static EntityManager em;
    private static CombosListModel<TypeOfWood> typesOfWoodModel = new CombosListModel<TypeOfWood>();
    private static CombosListModel<QualityOfWood> qualitysOfWoodModel = new CombosListModel<QualityOfWood>();

    private MainClass() {
    }

    /**
     * Applies the saved look, opens the database and loads the wood lists. The main window opens
     * only when the licence check passes and the activation code was accepted (InsertCodeFrame
     * then saves firstStart=no); otherwise the registration window opens.
     */
    public static void main(String[] args) {
        setLook(WorkWithProperties.loadProperty("look"));
        try {
            emf = Persistence.createEntityManagerFactory("WoodPU");
            em = emf.createEntityManager();
            final boolean registered = Secure.check(em)
                    && "no".equals(WorkWithProperties.loadProperty("firstStart"));

            // The lists are read before any window uses the shared EntityManager.
            GetTypeOfWoods getTypeOfWoods = new GetTypeOfWoods(em, typesOfWoodModel);
            getTypeOfWoods.execute();
            getTypeOfWoods.get();
            GetQualityOfWoods getQualityOfWoods = new GetQualityOfWoods(em, qualitysOfWoodModel);
            getQualityOfWoods.execute();
            getQualityOfWoods.get();

            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (registered) {
                        startMainFrame();
                    } else {
                        new RegistrationFrame().setVisible(true);
                    }
                }
            });
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
    }

    /**
     * A look that this platform lacks, such as Windows on Linux, leaves the default one.
     */
    private static void setLook(String look) {
        try {
            if ("java".equals(look)) {
                UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
            } else if ("windows".equals(look)) {
                UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
            } else if ("nimbus".equals(look)) {
                UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
            }
        } catch (Exception ex) {
            System.err.println("Vzhľad " + look + " nie je k dispozícii: " + ex);
        }
    }

    public static EntityManager getEntityManager() {
        return em;
    }

    public static void setIcon(JFrame frame) {
        frame.setIconImage(new ImageIcon(MainClass.class.getResource("/pictures/icon-32.png")).getImage());
    }

    public static void startMainFrame() {
        new MainFrame().setVisible(true);
    }

    /**
     * Closes the EntityManager before its factory, then ends the program.
     */
    public static void stop() {
        em.close();
        emf.close();
        System.exit(0);
    }

    public static CombosListModel<TypeOfWood> getTypesOfWoodModel() {
        return typesOfWoodModel;
    }

    public static CombosListModel<QualityOfWood> getQualitysOfWoodModel() {
        return qualitysOfWoodModel;
    }
}
