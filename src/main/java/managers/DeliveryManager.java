/*
 * Manages Delivery rows through a shared EntityManager, with add, get by id, edit, delete and list
 * operations. Add accepts only entities that do not have an id yet, while edit and delete require
 * one. Each write begins and commits its own transaction, and a failure rolls back any still open
 * transaction before the exception is rethrown.
 */
package managers;

import entities.Delivery;

import java.util.Collection;
import java.util.Collections;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

public class DeliveryManager {

    private EntityManager em;

    public DeliveryManager(EntityManager em) {
        this.em = em;
    }

    public void addDelivery(Delivery delivery) {
        if (delivery == null) {
            throw new IllegalArgumentException("delivery must not be null");
        }
        // An entity that already carries an id is refused, so add is only for new deliveries; use
        // editDelivery for existing ones.
        if (delivery.getId() != null) {
            throw new IllegalArgumentException("delivery.id must be null");
        }

        try {
            em.getTransaction().begin();
            em.persist(delivery);
            em.getTransaction().commit();
        } catch (PersistenceException ex) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw ex;
        }
    }

    public Delivery getDelivery(Long id) {
        if (id == null) {
            throw new IllegalArgumentException("id must not be null");
        }
        // find gives null for an unknown id.
        Delivery delivery = em.find(Delivery.class, id);
        return delivery;
    }

    /**
     * merge writes the given state onto the row with the same id, or inserts it if that id is
     * absent.
     */
    public void editDelivery(Delivery delivery) {
        if (delivery == null) {
            throw new IllegalArgumentException("delivery must not be null");
        }
        if (delivery.getId() == null) {
            throw new IllegalArgumentException("delivery.id must not be null");
        }
        try {
            em.getTransaction().begin();
            em.merge(delivery);
            em.getTransaction().commit();
        } catch (PersistenceException ex) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw ex;
        }
    }

    public void deleteDelivery(Delivery delivery) {
        if (delivery == null) {
            throw new IllegalArgumentException("delivery must not be null");
        }
        if (delivery.getId() == null) {
            throw new IllegalArgumentException("delivery.id must not be null");
        }
        try {
            // Fetching by id first makes a detached instance removable; an unknown id leads remove
            // to throw, and the RuntimeException catch rolls back and rethrows it.
            Delivery c = getDelivery(delivery.getId());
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
     * Loads every delivery into a read-only view.
     */
    public Collection<Delivery> getDeliverys() {
        Query query = em.createQuery("select d from Delivery d");
        Collection<Delivery> deliverys = query.getResultList();
        return Collections.unmodifiableCollection(deliverys);
    }
}
