package unnamed;

import de.greenrobot.event.EventBus;

final class CancelOrderFinishRunnable implements Runnable {
	final CancelOrderCallback4 callback;

	CancelOrderFinishRunnable(CancelOrderCallback4 paramCancelOrderCallback4) {
		this.callback = paramCancelOrderCallback4;
	}

	public final void run() {
		// Posts before finishing, so subscribers get the event before finish() is called.
		EventBus.getDefault().post(new FinishEvent());
		this.callback.activity.finish();
	}
}
