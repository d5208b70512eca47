/*
 * Loads every delivery through the manager on a worker thread and adds each as a row of the table
 * model on the event dispatch thread.
 */
package swingWorkers;

import entities.Delivery;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.SwingWorker;

import managers.DeliveryManager;

import swing.DeliveriesTableModel;

public class GetDeliveries extends SwingWorker<Object, Delivery> {
	private volatile DeliveriesTableModel model;
	private volatile DeliveryManager deliveryManager;

	public GetDeliveries(EntityManager em, DeliveriesTableModel model) {
		deliveryManager = new DeliveryManager(em);
		this.model = model;
	}

	@Override
	protected Object doInBackground() {
		Collection<Delivery> deliverys = deliveryManager.getDeliverys();
		// Deliveries are published one by one, so rows can appear while the loop is still walking
		// the collection.
		for (Iterator<Delivery> it = deliverys.iterator(); it.hasNext();)
			publish(it.next());
		return 0;
	}

	@Override
	protected void process(List<Delivery> chunks) {
		// A chunk holds one or more published deliveries, in publish order.
		for (Iterator<Delivery> it = chunks.iterator(); it.hasNext();) {
			model.addDelivery(it.next());
		}
	}

}
