package swingWorkers;

import entities.Customer;

import javax.persistence.EntityManager;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import managers.CustomerManager;

import swing.CombosListModel;

/**
 * Deletes the customer on a worker thread, then removes that object from the model on the event
 * dispatch thread.
 * If the database step fails, the error is shown in a dialog and the model is not touched.
 */
public class DeleteCustomer extends SwingWorker<Customer, Object> {
	private volatile CombosListModel model;
	private volatile CustomerManager customerManager;
	private volatile Customer customer;

	public DeleteCustomer(EntityManager em, CombosListModel model,
			Customer customer) {
		customerManager = new CustomerManager(em);
		this.model = model;
		this.customer = customer;
	}

	@Override
	protected Customer doInBackground() {
		customerManager.deleteCustomer(customer);
		return customer;
	}

	@Override
	protected void done() {
		try {
			get();
			model.deleteObject(customer);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, ex);
		}
	}

}
