package swingWorkers;

import entities.Suplier;

import javax.persistence.EntityManager;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import managers.SuplierManager;

import swing.CombosListModel;

/**
 * Saves the suplier on a worker thread, then adds it to the model in done, on the event dispatch
 * thread.
 * If the database step fails, the error is shown in a dialog and the model is not touched.
 */
public class AddSuplier extends SwingWorker<Suplier, Object> {
	private volatile CombosListModel<Suplier> model;
	private volatile SuplierManager suplierManager;
	private volatile Suplier suplier;

	public AddSuplier(EntityManager em, CombosListModel<Suplier> model,
			Suplier suplier) {
		suplierManager = new SuplierManager(em);
		this.model = model;
		this.suplier = suplier;
	}

	@Override
	protected Suplier doInBackground() {
		suplierManager.addSuplier(suplier);
		return suplier;
	}

	@Override
	protected void done() {
		try {
			get();
			model.addObject(suplier);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, ex);
		}
	}

}
