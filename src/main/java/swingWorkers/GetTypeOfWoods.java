/*
 * Loads every type of wood through the manager on a worker thread and appends each to the list
 * model on the event dispatch thread.
 */
package swingWorkers;

import entities.TypeOfWood;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.SwingWorker;

import managers.TypeOfWoodManager;

import swing.CombosListModel;

public class GetTypeOfWoods extends SwingWorker<Object, TypeOfWood> {
	private volatile CombosListModel<TypeOfWood> model;
	private volatile TypeOfWoodManager typeOfWoodManager;

	public GetTypeOfWoods(EntityManager em, CombosListModel<TypeOfWood> model) {
		typeOfWoodManager = new TypeOfWoodManager(em);
		this.model = model;
	}

	@Override
	protected Object doInBackground() {
		Collection<TypeOfWood> typeOfWoods = typeOfWoodManager.getTypeOfWoods();
		// Items published in quick succession may arrive in process as one list, in publish order.
		for (Iterator<TypeOfWood> it = typeOfWoods.iterator(); it.hasNext();)
			publish(it.next());
		return 0;
	}

	@Override
	protected void process(List<TypeOfWood> chunks) {
		// Runs on the event dispatch thread, so the Swing model is only changed there.
		for (Iterator<TypeOfWood> it = chunks.iterator(); it.hasNext();) {
			model.addObject(it.next());
		}
	}

}
