/*
 * Loads every suplier through the manager on a worker thread and appends each to the list model on
 * the event dispatch thread.
 */
package swingWorkers;

import entities.Suplier;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.SwingWorker;

import managers.SuplierManager;

import swing.CombosListModel;

public class GetSupliers extends SwingWorker<Object, Suplier> {
	private volatile CombosListModel<Suplier> model;
	private volatile SuplierManager suplierManager;

	public GetSupliers(EntityManager em, CombosListModel<Suplier> model) {
		suplierManager = new SuplierManager(em);
		this.model = model;
	}

	@Override
	protected Object doInBackground() {
		Collection<Suplier> supliers = suplierManager.getSupliers();
		for (Iterator<Suplier> it = supliers.iterator(); it.hasNext();)
			publish(it.next());
		// The returned 0 is not used here; the model is filled only through process.
		return 0;
	}

	@Override
	protected void process(List<Suplier> chunks) {
		// Entries are appended to what the model already holds; nothing is cleared first.
		for (Iterator<Suplier> it = chunks.iterator(); it.hasNext();) {
			model.addObject(it.next());
		}
	}

}
