/*
 * Builds the delivery's PDF into the given file on a worker thread, then calls back to the frame
 * on the event dispatch thread.
 */
package swingWorkers;

import deliveryOrder.DeliveryOrder;

import entities.Delivery;

import java.io.File;

import javax.swing.SwingWorker;

import swing.AddOrEditDeliveryFrame;

public class CreatePDF extends SwingWorker<Object, Object> {
	private volatile Delivery delivery;
	private volatile File file;
	private volatile AddOrEditDeliveryFrame frame;

	public CreatePDF(AddOrEditDeliveryFrame frame, Delivery delivery, File file) {
		this.frame = frame;
		this.delivery = delivery;
		this.file = file;
	}

	@Override
	protected Object doInBackground() {
		DeliveryOrder.CreatePDF(delivery, file);
		return null;
	}

	@Override
	protected void done() {
		// Runs even when the PDF step threw, since get is not called here.
		frame.setWaitToNothing();
	}

}
