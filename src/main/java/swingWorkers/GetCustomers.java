/*
 * Loads every customer through the manager on a worker thread and appends each one to the list
 * model on the event dispatch thread.
 */
package swingWorkers;

import entities.Customer;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.SwingWorker;

import managers.CustomerManager;

import swing.CombosListModel;

public class GetCustomers extends SwingWorker<Object, Customer> {
	private volatile CombosListModel<Customer> model;
	private volatile CustomerManager customerManager;

	public GetCustomers(EntityManager em, CombosListModel<Customer> model) {
		customerManager = new CustomerManager(em);
		this.model = model;
	}

	@Override
	protected Object doInBackground() {
		Collection<Customer> customers = customerManager.getCustomers();
		// Each publish queues one customer; an empty result publishes nothing, so the model is
		// left as it was.
		for (Iterator<Customer> it = customers.iterator(); it.hasNext();)
			publish(it.next());
		return 0;
	}

	@Override
	protected void process(List<Customer> chunks) {
		// Swing may merge several publish calls into one chunk, kept in publish order.
		for (Iterator<Customer> it = chunks.iterator(); it.hasNext();) {
			model.addObject(it.next());
		}
	}

}
