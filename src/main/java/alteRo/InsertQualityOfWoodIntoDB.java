/*
 * Seeds eight quality grades with fixed ids 1 to 8 by passing each one to addQualityOfWood of the
 * QualityOfWoodManager in this package, so each grade is stored in its own committed transaction.
 */
package alteRo;

import entities.QualityOfWood;

import javax.persistence.EntityManager;

public class InsertQualityOfWoodIntoDB {

    private EntityManager em;

    public InsertQualityOfWoodIntoDB(EntityManager em) {
        this.em = em;
    }

    /**
     * Any failure, such as an id already present, propagates from the manager after its rollback,
     * so the grades after it are not added and earlier ones stay stored.
     */
    public void insertQualityOfWood() {
        QualityOfWoodManager manager = new QualityOfWoodManager(em);
        QualityOfWood qow = newQualityOfWood(1l, "I");
        manager.addQualityOfWood(qow);
        qow = newQualityOfWood(2l, "II");
        manager.addQualityOfWood(qow);
        qow = newQualityOfWood(3l, "III.A");
        manager.addQualityOfWood(qow);
        qow = newQualityOfWood(4l, "III.B");
        manager.addQualityOfWood(qow);
        qow = newQualityOfWood(5l, "III.C");
        manager.addQualityOfWood(qow);
        qow = newQualityOfWood(6l, "III.D");
        manager.addQualityOfWood(qow);
        qow = newQualityOfWood(7l, "VL");
        manager.addQualityOfWood(qow);
        qow = newQualityOfWood(8l, "-");
        manager.addQualityOfWood(qow);
    }

    /**
     * Sets only id and quality, so the id is chosen by the caller.
     */
    private QualityOfWood newQualityOfWood(Long id, String quality) {
        QualityOfWood qualityOfWood = new QualityOfWood();
        qualityOfWood.setId(id);
        qualityOfWood.setQuality(quality);
        return qualityOfWood;
    }
}
