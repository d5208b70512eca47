package swingWorkers;

import entities.Customer;

import javax.persistence.EntityManager;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import managers.CustomerManager;

import swing.CombosListModel;

/**
 * Stores the edited customer on a worker thread, then updates its model entry on the event
 * dispatch thread.
 * If the database step fails, the error is shown in a dialog and the model is not touched.
 */
public class EditCustomer extends SwingWorker<Customer, Object> {
	private volatile CombosListModel<Customer> model;
	private volatile CustomerManager customerManager;
	private volatile Customer customer;

	public EditCustomer(EntityManager em, CombosListModel<Customer> model,
			Customer customer) {
		customerManager = new CustomerManager(em);
		this.model = model;
		this.customer = customer;
	}

	@Override
	protected Customer doInBackground() {
		customerManager.editCustomer(customer);
		return customer;
	}

	@Override
	protected void done() {
		try {
			get();
			model.editObject(customer);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, ex);
		}
	}

}
