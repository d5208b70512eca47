/*
 * Gives create, read, update, delete and list access to QualityOfWood rows through one
 * EntityManager shared with the caller. Each write opens and commits its own transaction, and on
 * failure it rolls back any open transaction before rethrowing. Add, edit and delete all reject an
 * entity without an id, so ids are assigned by the caller.
 */
package alteRo;

import entities.QualityOfWood;

import java.util.Collection;
import java.util.Collections;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

public class QualityOfWoodManager {

    private EntityManager em;

    public QualityOfWoodManager(EntityManager em) {
        this.em = em;
    }

    /**
     * A null entity or id is refused before any transaction starts, so nothing needs rolling back
     * in that case.
     */
    public void addQualityOfWood(QualityOfWood qualityOfWood) {
        if (qualityOfWood == null) {
            throw new IllegalArgumentException("qualityOfWood must not be null");
        }
        if (qualityOfWood.getId() == null) {
            throw new IllegalArgumentException("qualityOfWood.id must not be null");
        }

        try {
            em.getTransaction().begin();
            em.persist(qualityOfWood);
            em.getTransaction().commit();
        } catch (PersistenceException ex) {
            // Rollback runs only while a transaction is still open, so the original exception is
            // the one rethrown.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw ex;
        }
    }

    public QualityOfWood getQualityOfWood(Long id) {
        if (id == null) {
            throw new IllegalArgumentException("id must not be null");
        }
        QualityOfWood qualityOfWood = em.find(QualityOfWood.class, id);
        return qualityOfWood;
    }

    /**
     * merge copies the state onto the row with this id, inserting it when none exists; the object
     * passed in stays unmanaged.
     */
    public void editQualityOfWood(QualityOfWood qualityOfWood) {
        if (qualityOfWood == null) {
            throw new IllegalArgumentException("qualityOfWood must not be null");
        }
        if (qualityOfWood.getId() == null) {
            throw new IllegalArgumentException("qualityOfWood.id must not be null");
        }
        try {
            em.getTransaction().begin();
            em.merge(qualityOfWood);
            em.getTransaction().commit();
        } catch (PersistenceException ex) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw ex;
        }
    }

    public void deleteQualityOfWood(QualityOfWood qualityOfWood) {
        if (qualityOfWood == null) {
            throw new IllegalArgumentException("qualityOfWood must not be null");
        }
        if (qualityOfWood.getId() == null) {
            throw new IllegalArgumentException("qualityOfWood.id must not be null");
        }
        try {
            // Reloading by id lets a detached instance be removed; when no row matches, find
            // returns null and remove throws, which is caught here because the catch covers any
            // RuntimeException.
            QualityOfWood c = getQualityOfWood(qualityOfWood.getId());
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
     * Returns a read-only view of the query's list; the cast from the raw result is unchecked.
     */
    public Collection<QualityOfWood> getQualityOfWoods() {
        Query query = em.createQuery("select q from QualityOfWood q");
        Collection<QualityOfWood> qualityOfWoods = query.getResultList();
        return Collections.unmodifiableCollection(qualityOfWoods);
    }
}
