/*
 * Loads every quality of wood through the manager on a worker thread and appends each to the list
 * model on the event dispatch thread.
 */
package swingWorkers;

import entities.QualityOfWood;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.SwingWorker;

import managers.QualityOfWoodManager;

import swing.CombosListModel;

public class GetQualityOfWoods extends SwingWorker<Object, QualityOfWood> {
	private volatile CombosListModel<QualityOfWood> model;
	private volatile QualityOfWoodManager qualityOfWoodManager;

	public GetQualityOfWoods(EntityManager em,
			CombosListModel<QualityOfWood> model) {
		qualityOfWoodManager = new QualityOfWoodManager(em);
		this.model = model;
	}

	@Override
	protected Object doInBackground() {
		Collection<QualityOfWood> qualityOfWoods = qualityOfWoodManager
				.getQualityOfWoods();
		// publish hands each item over to the event dispatch thread; none is sent for an empty
		// collection.
		for (Iterator<QualityOfWood> it = qualityOfWoods.iterator(); it
				.hasNext();)
			publish(it.next());
		// This return value is not read in this class; results reach the model only through
		// process.
		return 0;
	}

	@Override
	protected void process(List<QualityOfWood> chunks) {
		for (Iterator<QualityOfWood> it = chunks.iterator(); it.hasNext();) {
			model.addObject(it.next());
		}
	}

}
