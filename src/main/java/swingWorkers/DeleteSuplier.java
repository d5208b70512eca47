package swingWorkers;

import entities.Suplier;

import javax.persistence.EntityManager;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import managers.SuplierManager;

import swing.CombosListModel;

/**
 * Deletes the suplier on a worker thread, then removes that object from the model on the event
 * dispatch thread.
 * If the database step fails, the error is shown in a dialog and the model is not touched.
 */
public class DeleteSuplier extends SwingWorker<Suplier, Object> {
	private volatile CombosListModel model;
	private volatile SuplierManager suplierManager;
	private volatile Suplier suplier;

	public DeleteSuplier(EntityManager em, CombosListModel model, Suplier suplier) {
		suplierManager = new SuplierManager(em);
		this.model = model;
		this.suplier = suplier;
	}

	@Override
	protected Suplier doInBackground() {
		suplierManager.deleteSuplier(suplier);
		return suplier;
	}

	@Override
	protected void done() {
		try {
			get();
			model.deleteObject(suplier);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, ex);
		}
	}

}
