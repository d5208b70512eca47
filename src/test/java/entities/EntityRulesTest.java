/*
 * Tests on a seeded database the entity behaviour that other code relies on. BigDecimal values
 * must read back unchanged once the persistence context and cache are emptied. Delivery.clone must
 * give a copy whose woods and shipment are separate objects yet equal to the original.
 * CustomerManager must refuse a customer that already carries an id. storedDelivery persists one
 * delivery with a single wood of a seeded size for the first two tests.
 */
package entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.math.BigDecimal;

import javax.persistence.EntityManager;

import mainPackage.MainClass;
import managers.CustomerManager;
import managers.DeliveryManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the entities that the jobs rest on: decimals, the copy that the delivery form
 * edits, and the ids that the managers take.
 */
public class EntityRulesTest {

    private static EntityManager em;

    @BeforeClass
    public static void start() throws Exception {
        support.Program.start(true);
        em = MainClass.getEntityManager();
    }

    /**
     * Each call persists another delivery with number 5 and date 20240315, so each test that uses
     * it adds a row.
     */
    private static Delivery storedDelivery() {
        Delivery delivery = new Delivery();
        delivery.setNumber(5);
        delivery.setDate("20240315");
        AmountOfWood wood = new AmountOfWood();
        wood.setNumber(1);
        wood.setSizeOfWood(em.find(SizeOfWood.class, 43050025L));
        delivery.getAmountOfWoods().add(wood);
        delivery.setCubature(new BigDecimal("1.497"));
        new DeliveryManager(em).addDelivery(delivery);
        return delivery;
    }

    @Test
    public void decimalsSurviveTheDatabase() {
        Delivery delivery = storedDelivery();
        // clear detaches every entity and evictAll empties the shared cache, so the finds below
        // must read from the database.
        em.clear();
        em.getEntityManagerFactory().getCache().evictAll();
        SizeOfWood size = em.find(SizeOfWood.class, 43050025L);
        assertEquals(new BigDecimal("30.5"), size.getLenght());
        assertEquals(new BigDecimal("1.497"), size.getCubature());
        assertEquals(new BigDecimal("1.497"), em.find(Delivery.class, delivery.getId()).getCubature());
    }

    @Test
    public void cloneKeepsTheStoredDeliveryAsItWas() {
        Delivery delivery = storedDelivery();
        Shipment shipment = new Shipment();
        shipment.setFrom("Brezno");
        delivery.setShipment(shipment);
        Delivery copy = delivery.clone();
        // The copy's wood, its list and its shipment are all changed. The three checks below pass
        // only if the original holds none of them.
        copy.getAmountOfWoods().get(0).setNumber(Integer.MIN_VALUE);
        copy.getAmountOfWoods().add(new AmountOfWood());
        copy.getShipment().setFrom("Detva");
        assertEquals(1, delivery.getAmountOfWoods().size());
        assertEquals(1, delivery.getAmountOfWoods().get(0).getNumber().intValue());
        assertEquals("Brezno", delivery.getShipment().getFrom());
        // The copy still equals the stored delivery while being another object, which lets
        // DeliveriesTableModel.indexOf find the stored row for it.
        assertEquals(delivery, copy);
        assertNotSame(delivery, copy);
        // For date 20240315 and number 5 the number string is the raw date, a hyphen and the
        // number, and the date reads as day, month and year joined by dots.
        assertEquals("20240315-5", delivery.getFormatedDateAndNumber());
        assertEquals("15.03.2024", delivery.getFormatedDate());
    }

    @Test(expected = IllegalArgumentException.class)
    public void customerWithIdIsRefused() {
        Customer customer = new Customer();
        customer.setId(99L);
        new CustomerManager(em).addCustomer(customer);
    }
}
