package swingWorkers;

import entities.Suplier;

import javax.persistence.EntityManager;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import managers.SuplierManager;

import swing.CombosListModel;

/**
 * Stores the edited suplier on a worker thread, then updates its model entry on the event dispatch
 * thread.
 * If the database step fails, the error is shown in a dialog and the model is not touched.
 */
public class EditSuplier extends SwingWorker<Suplier, Object> {
	private volatile CombosListModel<Suplier> model;
	private volatile SuplierManager suplierManager;
	private volatile Suplier suplier;

	public EditSuplier(EntityManager em, CombosListModel<Suplier> model,
			Suplier suplier) {
		suplierManager = new SuplierManager(em);
		this.model = model;
		this.suplier = suplier;
	}

	@Override
	protected Suplier doInBackground() {
		suplierManager.editSuplier(suplier);
		return suplier;
	}

	@Override
	protected void done() {
		try {
			get();
			model.editObject(suplier);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, ex);
		}
	}

}
