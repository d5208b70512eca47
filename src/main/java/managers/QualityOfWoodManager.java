/*
 * Read-only access to quality grades: getQualityOfWoods runs a JPQL query over all QualityOfWood
 * entities and returns an unmodifiable view of the result.
 */
package managers;

import entities.QualityOfWood;

import java.util.Collection;
import java.util.Collections;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class QualityOfWoodManager {

    private EntityManager em;

    public QualityOfWoodManager(EntityManager em) {
        this.em = em;
    }

    public Collection<QualityOfWood> getQualityOfWoods() {
        Query query = em.createQuery("select q from QualityOfWood q");
        Collection<QualityOfWood> qualityOfWoods = query.getResultList();
        return Collections.unmodifiableCollection(qualityOfWoods);
    }
}
