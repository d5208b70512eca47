/*
 * Handles SizeOfWood rows for the caller's shared EntityManager: adding, looking up by id, merging
 * edits, deleting and listing all rows. Every write runs in a transaction it begins and commits
 * itself, and on error it rolls back if one is still open and rethrows. Ids come from the caller,
 * because each write rejects a missing id.
 */
package alteRo;

import entities.SizeOfWood;

import java.util.Collection;
import java.util.Collections;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

public class SizeOfWoodManager {

    private EntityManager em;

    public SizeOfWoodManager(EntityManager em) {
        this.em = em;
    }

    /**
     * Requires an id already set; storing an id that already exists fails, and that error reaches
     * the caller after the rollback check.
     */
    public void addSizeOfWood(SizeOfWood sizeOfWood) {
        if (sizeOfWood == null) {
            throw new IllegalArgumentException("sizeOfWood must not be null");
        }
        if (sizeOfWood.getId() == null) {
            throw new IllegalArgumentException("sizeOfWood.id must not be null");
        }

        try {
            em.getTransaction().begin();
            em.persist(sizeOfWood);
            em.getTransaction().commit();
        } catch (PersistenceException ex) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw ex;
        }
    }

    /**
     * Returns null when no row has this id, so callers must check the result.
     */
    public SizeOfWood getSizeOfWood(Long id) {
        if (id == null) {
            throw new IllegalArgumentException("id must not be null");
        }
        SizeOfWood sizeOfWood = em.find(SizeOfWood.class, id);
        return sizeOfWood;
    }

    /**
     * Edits go through merge, which updates the row with the given id or inserts it when absent.
     */
    public void editSizeOfWood(SizeOfWood sizeOfWood) {
        if (sizeOfWood == null) {
            throw new IllegalArgumentException("sizeOfWood must not be null");
        }
        if (sizeOfWood.getId() == null) {
            throw new IllegalArgumentException("sizeOfWood.id must not be null");
        }
        try {
            em.getTransaction().begin();
            em.merge(sizeOfWood);
            em.getTransaction().commit();
        } catch (PersistenceException ex) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw ex;
        }
    }

    public void deleteSizeOfWood(SizeOfWood sizeOfWood) {
        if (sizeOfWood == null) {
            throw new IllegalArgumentException("sizeOfWood must not be null");
        }
        if (sizeOfWood.getId() == null) {
            throw new IllegalArgumentException("sizeOfWood.id must not be null");
        }
        try {
            // The lookup runs before the transaction begins; if it finds nothing, remove receives
            // null and throws, and the broad catch also handles that.
            SizeOfWood c = getSizeOfWood(sizeOfWood.getId());
            em.getTransaction().begin();
            em.remove(c);
            em.getTransaction().commit();
        } catch (RuntimeException ex) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw ex;
        }
    }

    /**
     * The list comes back wrapped so callers cannot change it.
     */
    public Collection<SizeOfWood> getSizeOfWoods() {
        Query query = em.createQuery("select s from SizeOfWood s");
        Collection<SizeOfWood> sizeOfWoods = query.getResultList();
        return Collections.unmodifiableCollection(sizeOfWoods);
    }
}
