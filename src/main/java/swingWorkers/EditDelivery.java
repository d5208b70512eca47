package swingWorkers;

import entities.Delivery;

import javax.persistence.EntityManager;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import managers.DeliveryManager;

import swing.DeliveriesTableModel;

/**
 * Stores the edited delivery on a worker thread, then updates its table row on the event dispatch
 * thread.
 * If the database step fails, the error is shown in a dialog and the model is not touched.
 */
public class EditDelivery extends SwingWorker<Delivery, Object> {
	private volatile DeliveriesTableModel model;
	private volatile DeliveryManager deliveryManager;
	private volatile Delivery delivery;

	public EditDelivery(EntityManager em, DeliveriesTableModel model,
			Delivery delivery) {
		this.deliveryManager = new DeliveryManager(em);
		this.model = model;
		this.delivery = delivery;
	}

	@Override
	protected Delivery doInBackground() {
		deliveryManager.editDelivery(delivery);
		return delivery;
	}

	@Override
	protected void done() {
		try {
			get();
			model.editDelivery(delivery);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, ex);
		}
	}
}
