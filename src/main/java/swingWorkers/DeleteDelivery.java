package swingWorkers;

import entities.Delivery;

import javax.persistence.EntityManager;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import managers.DeliveryManager;

import swing.DeliveriesTableModel;

/**
 * Deletes the delivery on a worker thread, then removes that object from the table model on the
 * event dispatch thread.
 * If the database step fails, the error is shown in a dialog and the model is not touched.
 */
public class DeleteDelivery extends SwingWorker<Delivery, Object> {
	private volatile DeliveriesTableModel model;
	private volatile DeliveryManager deliveryManager;
	private volatile Delivery delivery;

	public DeleteDelivery(EntityManager em, DeliveriesTableModel model,
			Delivery delivery) {
		deliveryManager = new DeliveryManager(em);
		this.model = model;
		this.delivery = delivery;
	}

	@Override
	protected Delivery doInBackground() {
		deliveryManager.deleteDelivery(delivery);
		return delivery;
	}

	@Override
	protected void done() {
		try {
			get();
			model.deleteDelivery(delivery);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, ex);
		}
	}

}
