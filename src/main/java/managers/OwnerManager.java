/*
 * Keeps a single Owner row under the fixed id 1987. Add and edit overwrite whatever id the caller
 * set with 1987, and getOwner always looks up that id. As a result, a second add targets the same
 * row and fails, while edit updates or creates it.
 */
package managers;

import entities.Owner;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;

public class OwnerManager {

    private EntityManager em;

    public OwnerManager(EntityManager em) {
        this.em = em;
    }

    public void addOwner(Owner owner) {
        if (owner == null) {
            throw new IllegalArgumentException("owner must not be null");
        }
        // The caller's id is replaced, so every owner is stored under the same key.
        owner.setId(1987l);
        try {
            em.getTransaction().begin();
            em.persist(owner);
            em.getTransaction().commit();
        } catch (PersistenceException ex) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw ex;
        }
    }

    /**
     * Returns null until an owner has been added.
     */
    public Owner getOwner() {
        Long id = 1987l;
        Owner owner = em.find(Owner.class, id);
        return owner;
    }

    public void editOwner(Owner owner) {
        if (owner == null) {
            throw new IllegalArgumentException("owner must not be null");
        }
        owner.setId(1987l);
        try {
            em.getTransaction().begin();
            em.merge(owner);
            em.getTransaction().commit();
        } catch (PersistenceException ex) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw ex;
        }
    }
}
