/*
 * Runnable posted by CancelOrderCallback that broadcasts a CancelSuccessEvent on the default
 * EventBus and then finishes the cancel activity, in that order.
 */
package unnamed;

import de.greenrobot.event.EventBus;

final class FinishOrderTask implements Runnable {
    final CancelOrderCallback owner;

    FinishOrderTask(CancelOrderCallback paramCancelOrderCallback) {
        this.owner = paramCancelOrderCallback;
    }

    @Override
    public final void run() {
        EventBus.getDefault().post(new CancelSuccessEvent());
        this.owner.activity.finish();
    }
}
