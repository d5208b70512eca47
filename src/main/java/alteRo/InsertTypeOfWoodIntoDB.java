/*
 * Seeds twenty wood types with fixed ids 1 to 20, building each with the private factory and
 * passing it to addTypeOfWood of the TypeOfWoodManager in this package. Each name is paired with a
 * type number from 1 to 6, and several names share one: ids 8 to 13 all carry 3, ids 14 to 20
 * carry 4, and id 7 carries 2. Numbers 5 and 6 belong only to ids 5 and 6.
 */
package alteRo;

import entities.TypeOfWood;

import javax.persistence.EntityManager;

public class InsertTypeOfWoodIntoDB {

    private EntityManager em;

    public InsertTypeOfWoodIntoDB(EntityManager em) {
        this.em = em;
    }

    /**
     * Entries are added one after another, so an exception from the manager leaves the earlier
     * ones added and skips the rest.
     */
    public void insertTypeOfWood() {
        TypeOfWoodManager manager = new TypeOfWoodManager(em);
        TypeOfWood tow = newTypeOfWood(1l, 1, "Smrek");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(2l, 2, "Borovica");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(3l, 3, "Buk");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(4l, 4, "Dub");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(5l, 5, "Jedla");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(6l, 6, "Topol");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(7l, 2, "Smrekovec");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(8l, 3, "Javor");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(9l, 3, "Hrab");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(10l, 3, "Lipa");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(11l, 3, "Slivka");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(12l, 3, "Čerešňa");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(13l, 3, "Hruška");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(14l, 4, "Cer");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(15l, 4, "Brest");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(16l, 4, "Jaseň");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(17l, 4, "Agát");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(18l, 4, "Breza");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(19l, 4, "Gaštan");
        manager.addTypeOfWood(tow);
        tow = newTypeOfWood(20l, 4, "Jelša");
        manager.addTypeOfWood(tow);
    }

    /**
     * Id, type and name are all set here, so any other fields of the entity keep whatever the
     * entity class gives them by default.
     */
    private TypeOfWood newTypeOfWood(Long id, int type, String name) {
        TypeOfWood typeOfWood = new TypeOfWood();
        typeOfWood.setId(id);
        typeOfWood.setType(type);
        typeOfWood.setName(name);
        return typeOfWood;
    }
}
