package alteRo;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JOptionPane;

public class Doing {

    private EntityManagerFactory emf;
    private EntityManager em;

    /**
     * Opens the connection, seeds the wood types, the qualities and the size table, then closes,
     * also when a step fails. Without a connection nothing is seeded. The check steps are not
     * called here.
     */
    public void seedDatabase() {
        initConnection();
        if (em == null) {
            return;
        }
        try {
            insertTypeOfWoods();
            insertQualityOfWoods();
            insertSizeOfWoods();
        } finally {
            closeConnection();
        }
    }

    private void initConnection() {
        try {
            // "WoodPU" must name a persistence unit in the persistence configuration. Errors are
            // shown in a dialog and not rethrown; seedDatabase then stops.
            emf = Persistence.createEntityManagerFactory("WoodPU");
            em = emf.createEntityManager();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
            closeConnection();
        }
    }

    /**
     * The EntityManager is closed before the factory that created it.
     */
    private void closeConnection() {
        try {
            em.close();
            emf.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
    }

    private void insertTypeOfWoods() {
        InsertTypeOfWoodIntoDB insert = new InsertTypeOfWoodIntoDB(em);
        insert.insertTypeOfWood();
    }

    private void checkTypeOfWoods() {
        TypeOfWoodManager manager = new TypeOfWoodManager(em);
        manager.getTypeOfWoods();
        System.out.println();
    }

    private void insertQualityOfWoods() {
        InsertQualityOfWoodIntoDB insert = new InsertQualityOfWoodIntoDB(em);
        insert.insertQualityOfWood();
    }

    private void insertSizeOfWoods() {
        InsertSizeOfWoodIntoDB insert = new InsertSizeOfWoodIntoDB(em);
        insert.insertSizeOfWood();
    }

    private void checkSizeOfWoods() {
        SizeOfWoodManager manager = new SizeOfWoodManager(em);
        manager.getSizeOfWoods();
        System.out.println();
    }
}
