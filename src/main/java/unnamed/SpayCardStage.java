/*
 * Pay stage with spay turned on. It points the spay service at a given handler, unbinds each
 * recorded spay service connection, and starts the spay card-list query. Each query gets a new
 * Handler wrapping ResultMessageCallback, which receives the results and either sends a pay
 * command or falls back to startPay. When spay is skipped, the query is bypassed and payment
 * starts directly.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.util.Log;

import com.unionpay.uppay.PayActivity;

import java.util.Iterator;

public final class SpayCardStage extends BasePayStage {

	@Override
	protected final boolean isSpayEnabled() {
		return true;
	}

	@Override
	protected final void setHandler(Handler handler) {
		// The handler is set only when a returns a non-null object for the SpayService key;
		// otherwise the call has no effect.
		Object s = ((PayActivity) activity).a(SpayService.class.toString());
		if (s != null)
			((SpayService) s).handler = handler;
	}

	@Override
	protected final void unbindServices() {
		if (PaySession.spayTasks != null) {
			Iterator<SpayTask> busyTasks = PaySession.spayTasks.iterator();
			while (busyTasks.hasNext()) {
				ServiceConnection conn = ((SpayServiceConnection) busyTasks.next()).connection;
				// unbindService throws IllegalArgumentException for a connection that is not
				// bound; it is caught so the loop goes on with the remaining connections.
				try {
					activity.unbindService(conn);
				} catch (IllegalArgumentException e) {
				}
			}
		}
	}

	@Override
	protected final void queryCardList(String role, String extra) {
		if (PaySession.skipSpay) {
			startPay(session.orderId, false);
		} else {
			Object s = ((PayActivity) activity).a(SpayController.class.toString());
			if (s != null) {
				SpayController ctrlr = (SpayController) s;
				Handler handler = new Handler(new ResultMessageCallback(this));
				// The query is sent only when spay and TSM are both available and the controller
				// has both cardListQuery and tsmService.
				if (PaySession.spayAvailable && PaySession.tsmAvailable) {
					PaySession.spayCardListRequested = true;
					if (ctrlr.cardListQuery != null && ctrlr.tsmService != null) {
						// Handler, role and extra are stored on cardListQuery before
						// getSpayCardList is called, so the answer can be routed to this stage's
						// callback.
						ctrlr.cardListQuery.handler = handler;
						ctrlr.cardListQuery.role = role;
						ctrlr.cardListQuery.extra = extra;
						Log.e("uppay-spay", "tsmservice  get spay card list");
						ctrlr.tsmService.getSpayCardList();
					}
				}
			}
		}
	}

	public SpayCardStage(Context context, PayConfig config) {
		super(context, config);
	}
}
