/*
 * When run, it first posts a FinishEvent on the default EventBus and then finishes the activity
 * held by the cancel-order callback.
 */
package unnamed;

import de.greenrobot.event.EventBus;

final class CancelOrderFinishRunnable implements Runnable {
	final TCarCancelOrderCallback callback;

	CancelOrderFinishRunnable(TCarCancelOrderCallback callback) {
		this.callback = callback;
	}

	public final void run() {
		EventBus.getDefault().post(new FinishEvent());
		this.callback.activity.finish();
	}
}
