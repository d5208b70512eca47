package entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import mainPackage.MainClass;
import managers.CustomerManager;
import managers.DeliveryManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the entities that the jobs rest on: ids, equality, decimals, the copy that the
 * delivery form edits, and the named queries.
 */
public class EntityRulesTest {

    private static EntityManager em;

    @BeforeClass
    public static void start() throws Exception {
        support.Program.start(true);
        em = MainClass.getEntityManager();
    }

    private static Delivery storedDelivery(Customer customer) {
        Delivery delivery = new Delivery();
        delivery.setNumber(5);
        delivery.setDate("20240315");
        delivery.setCustomer(customer);
        AmountOfWood wood = new AmountOfWood();
        wood.setNumber(1);
        wood.setSizeOfWood(em.find(SizeOfWood.class, 43050025L));
        delivery.getAmountOfWoods().add(wood);
        delivery.setCubature(new BigDecimal("1.497"));
        new DeliveryManager(em).addDelivery(delivery);
        return delivery;
    }

    @Test
    public void gradesAreEqualByIdAndShowTheirText() {
        QualityOfWood stored = em.find(QualityOfWood.class, 3L);
        QualityOfWood key = new QualityOfWood();
        key.setId(3L);
        Map<QualityOfWood, String> map = new HashMap<QualityOfWood, String>();
        map.put(stored, "found");
        assertEquals("found", map.get(key));
        assertEquals("III.A", stored.toString());
        assertEquals("Dub", em.find(TypeOfWood.class, 4L).toString());
        assertFalse(new QualityOfWood().equals(new QualityOfWood()));
    }

    @Test
    public void decimalsSurviveTheDatabase() {
        Delivery delivery = storedDelivery(null);
        em.clear();
        em.getEntityManagerFactory().getCache().evictAll();
        SizeOfWood size = em.find(SizeOfWood.class, 43050025L);
        assertEquals(new BigDecimal("30.5"), size.getLenght());
        assertEquals(new BigDecimal("1.497"), size.getCubature());
        assertEquals(new BigDecimal("1.497"), em.find(Delivery.class, delivery.getId()).getCubature());
    }

    @Test
    public void cloneKeepsTheStoredDeliveryAsItWas() {
        Delivery delivery = storedDelivery(null);
        Shipment shipment = new Shipment();
        shipment.setFrom("Brezno");
        delivery.setShipment(shipment);
        Delivery copy = delivery.clone();
        copy.getAmountOfWoods().get(0).setNumber(Integer.MIN_VALUE);
        copy.getAmountOfWoods().add(new AmountOfWood());
        copy.getShipment().setFrom("Detva");
        assertEquals(1, delivery.getAmountOfWoods().size());
        assertEquals(1, delivery.getAmountOfWoods().get(0).getNumber().intValue());
        assertEquals("Brezno", delivery.getShipment().getFrom());
        assertEquals(delivery, copy);
        assertNotSame(delivery, copy);
        assertEquals("20240315-5", delivery.getFormatedDateAndNumber());
        assertEquals("15.03.2024", delivery.getFormatedDate());

        Delivery fresh = new Delivery();
        assertEquals(BigDecimal.ZERO, fresh.getCubature());
        assertTrue(fresh.getAmountOfWoods().isEmpty());
    }

    @Test
    public void partnerQueriesWorkAsTheDeleteWindowCallsThem() {
        Customer customer = new Customer();
        customer.setName("Píla");
        new CustomerManager(em).addCustomer(customer);
        Delivery delivery = storedDelivery(customer);

        List<?> found = em.createNamedQuery("Delivery.getAllByCustomer", Customer.class)
                .setParameter("bussinessPartner", customer).getResultList();
        assertEquals(1, found.size());
        assertEquals(delivery, found.get(0));
        assertTrue(em.createNamedQuery("Delivery.getMaxNumber").getSingleResult() instanceof Integer);

        em.getTransaction().begin();
        assertEquals(1, em.createNamedQuery("Delivery.deleteCustomerFromDeliveries", Customer.class)
                .setParameter("bussinessPartner", customer).executeUpdate());
        em.getTransaction().commit();
        em.refresh(delivery);
        assertEquals(null, delivery.getCustomer());
    }

    @Test(expected = IllegalArgumentException.class)
    public void customerWithIdIsRefused() {
        Customer customer = new Customer();
        customer.setId(99L);
        new CustomerManager(em).addCustomer(customer);
    }
}
