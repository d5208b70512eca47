/*
 * Looks up one SizeOfWood by primary key with the shared EntityManager, rejecting a null id and
 * returning null when no row matches.
 */
package managers;

import entities.SizeOfWood;

import javax.persistence.EntityManager;

public class SizeOfWoodManager {

    private EntityManager em;

    public SizeOfWoodManager(EntityManager em) {
        this.em = em;
    }

    public SizeOfWood getSizeOfWood(Long id) {
        if (id == null) {
            throw new IllegalArgumentException("id must not be null");
        }
        SizeOfWood sizeOfWood = em.find(SizeOfWood.class, id);
        return sizeOfWood;
    }
}
