package swingWorkers;

import entities.Customer;

import javax.persistence.EntityManager;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import managers.CustomerManager;

import swing.CombosListModel;

/**
 * Saves the customer on a worker thread, then adds it to the model in done, on the event dispatch
 * thread.
 * If the database step fails, the error is shown in a dialog and the model is not touched.
 */
public class AddCustomer extends SwingWorker<Customer, Object> {
	private volatile CombosListModel<Customer> model;
	private volatile CustomerManager customerManager;
	private volatile Customer customer;

	public AddCustomer(EntityManager em, CombosListModel<Customer> model,
			Customer customer) {
		customerManager = new CustomerManager(em);
		this.model = model;
		this.customer = customer;
	}

	@Override
	protected Customer doInBackground() {
		customerManager.addCustomer(customer);
		return customer;
	}

	@Override
	protected void done() {
		try {
			get();
			model.addObject(customer);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, ex);
		}
	}

}
