/*
 * Adds, finds, updates, deletes and lists Customer rows through the EntityManager passed to the
 * constructor. Each write runs in its own transaction on that manager: it is begun and committed
 * around a single persist, merge or remove. If the write fails, a transaction that is still active
 * is rolled back and the exception is rethrown to the caller.
 */
package managers;

import entities.Customer;

import java.util.Collection;
import java.util.Collections;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

public class CustomerManager {

    private EntityManager em;

    public CustomerManager(EntityManager em) {
        this.em = em;
    }

    /**
     * A customer that already carries an id is rejected, so only new rows pass.
     */
    public void addCustomer(Customer customer) {
        if (customer == null) {
            throw new IllegalArgumentException("customer must not be null");
        }
        if (customer.getId() != null) {
            throw new IllegalArgumentException("customer.id must be null");
        }

        try {
            em.getTransaction().begin();
            em.persist(customer);
            em.getTransaction().commit();
        } catch (PersistenceException ex) {
            // Checking isActive first keeps rollback from throwing when the failure came after the
            // transaction had already ended, which would hide the original exception.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw ex;
        }
    }

    public Customer getCustomer(Long id) {
        if (id == null) {
            throw new IllegalArgumentException("id must not be null");
        }
        // Returns null if no customer has this id.
        Customer customer = em.find(Customer.class, id);
        return customer;
    }

    public void editCustomer(Customer customer) {
        if (customer == null) {
            throw new IllegalArgumentException("customer must not be null");
        }
        if (customer.getId() == null) {
            throw new IllegalArgumentException("customer.id must not be null");
        }
        try {
            em.getTransaction().begin();
            // merge copies the caller's state onto the managed instance and returns that instance,
            // which is dropped here, so the caller's object stays unmanaged.
            em.merge(customer);
            em.getTransaction().commit();
        } catch (PersistenceException ex) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw ex;
        }
    }

    public void deleteCustomer(Customer customer) {
        if (customer == null) {
            throw new IllegalArgumentException("customer must not be null");
        }
        if (customer.getId() == null) {
            throw new IllegalArgumentException("customer.id must not be null");
        }
        try {
            // The customer is fetched again because remove needs a managed instance rather than
            // the caller's object.
            Customer c = getCustomer(customer.getId());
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

    public Collection<Customer> getCustomers() {
        // Reads every customer with no order; the view is read-only, so a caller that wants to
        // sort or filter must copy it first.
        Query query = em.createQuery("select s from Customer s");
        Collection<Customer> customers = query.getResultList();
        return Collections.unmodifiableCollection(customers);
    }
}
