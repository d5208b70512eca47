/*
 * Wraps a shared EntityManager with add, lookup, edit, delete and list operations for Suplier
 * rows. New supliers must arrive without an id, while edits and deletes need one. Every write uses
 * its own begin and commit, and on a failure it rolls back any transaction left open and rethrows
 * the exception unchanged.
 */
package managers;

import entities.Suplier;

import java.util.Collection;
import java.util.Collections;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

public class SuplierManager {

    private EntityManager em;

    public SuplierManager(EntityManager em) {
        this.em = em;
    }

    public void addSuplier(Suplier suplier) {
        if (suplier == null) {
            throw new IllegalArgumentException("suplier must not be null");
        }
        // An entity with an id already set is rejected, so only new supliers can be added.
        if (suplier.getId() != null) {
            throw new IllegalArgumentException("suplier.id must be null");
        }

        try {
            em.getTransaction().begin();
            em.persist(suplier);
            em.getTransaction().commit();
        } catch (PersistenceException ex) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw ex;
        }
    }

    public Suplier getSuplier(Long id) {
        if (id == null) {
            throw new IllegalArgumentException("id must not be null");
        }
        // Unknown ids return null rather than throwing.
        Suplier suplier = em.find(Suplier.class, id);
        return suplier;
    }

    public void editSuplier(Suplier suplier) {
        if (suplier == null) {
            throw new IllegalArgumentException("suplier must not be null");
        }
        if (suplier.getId() == null) {
            throw new IllegalArgumentException("suplier.id must not be null");
        }
        try {
            em.getTransaction().begin();
            // merge updates the row with this id, or inserts it when none exists; the passed
            // object remains detached.
            em.merge(suplier);
            em.getTransaction().commit();
        } catch (PersistenceException ex) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw ex;
        }
    }

    public void deleteSuplier(Suplier suplier) {
        if (suplier == null) {
            throw new IllegalArgumentException("suplier must not be null");
        }
        if (suplier.getId() == null) {
            throw new IllegalArgumentException("suplier.id must not be null");
        }
        try {
            // Deletion goes by id, so any instance with the right id works; when nothing matches,
            // remove gets null and throws, which is rolled back and rethrown.
            Suplier c = getSuplier(suplier.getId());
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
     * Returns every suplier as an unmodifiable view.
     */
    public Collection<Suplier> getSupliers() {
        Query query = em.createQuery("select s from Suplier s");
        Collection<Suplier> supliers = query.getResultList();
        return Collections.unmodifiableCollection(supliers);
    }
}
