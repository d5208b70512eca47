/*
 * Lists all wood types with one JPQL query over TypeOfWood, returned as an unmodifiable view so
 * callers cannot change the result.
 */
package managers;

import entities.TypeOfWood;

import java.util.Collection;
import java.util.Collections;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class TypeOfWoodManager {

    private EntityManager em;

    public TypeOfWoodManager(EntityManager em) {
        this.em = em;
    }

    public Collection<TypeOfWood> getTypeOfWoods() {
        Query query = em.createQuery("select t from TypeOfWood t");
        Collection<TypeOfWood> typeOfWoods = query.getResultList();
        return Collections.unmodifiableCollection(typeOfWoods);
    }
}
