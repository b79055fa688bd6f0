/*
 * Process-wide single holder of the current taxi order's state. requestRollOrder sends the
 * request, and RollOrderCallback writes the reply into rollOrder before notifying the listener it
 * was given.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderRequest;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;

public final class TCarRollOrderManager {
	/**
	 * Starts as an empty response rather than null, so cancelRollOrder and startCountdown can read
	 * its fields before the first reply.
	 */
	public TCarRollOrderResponse rollOrder = new TCarRollOrderResponse();
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDE0");
	}
	private static TCarRollOrderManager instance;

	private TCarRollOrderManager() {
	}

	/**
	 * synchronized lets only one instance be created even when first calls race.
	 */
	public static synchronized TCarRollOrderManager getInstance() {
		if (instance == null) {
			instance = new TCarRollOrderManager();
		}
		return instance;
	}

	/**
	 * Loads the taxi order's state; on a reply it becomes rollOrder and goes to the listener.
	 */
	public final void requestRollOrder(String orderId, Context context, RollOrderCallbackListener listener) {
		TCarRollOrderRequest request = new TCarRollOrderRequest();
		request.setOrderId(orderId);
		// Sends the request through the shared dispatcher; the reply comes back on
		// RollOrderCallback.
		MapiRequestDispatcher.send(context, request, new RollOrderCallback(this, listener));
	}
}
