package swingWorkers;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import swing.AddOrEditDeliveryFrame;

public class GetMaxNumberOfDelivery extends SwingWorker<Object, Object> {
	private EntityManager em;
	private AddOrEditDeliveryFrame addOrEditDeliveryFrame;
	private Integer number;

	public GetMaxNumberOfDelivery(EntityManager em,
			AddOrEditDeliveryFrame addOrEditDeliveryFrame) {
		this.em = em;
		this.addOrEditDeliveryFrame = addOrEditDeliveryFrame;
	}

	@Override
	protected Object doInBackground() {
		Query query = em.createNamedQuery("Delivery.getMaxNumber");
		Integer result = (Integer) query.getSingleResult();
		// A null result counts as 0, so the next number is 1; a maximum of 41 gives 42.
		if (result == null)
			result = 0;
		number = result + 1;
		return number;
	}

	/**
	 * Runs on the event dispatch thread after doInBackground, where the frame receives the number.
	 * A failed query is shown in a dialog instead, and the frame gets no number.
	 */
	@Override
	protected void done() {
		try {
			get();
			addOrEditDeliveryFrame.doAfterGetNumber(number);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(addOrEditDeliveryFrame, ex);
		}
	}
}
