/*
 * Countdown callback fixed at construction to a ResponseRollOrderListener, a DispatchView and a
 * CountdownDialog. Confirm, dismiss, finish and cancel all return without acting, so these
 * handlers use none of the three references.
 */
package unnamed;

import com.edog.ELibrary;

final class RollOrderCountdownCallback
        extends CountdownCallback {
    final ResponseRollOrderListener listener;
    final DispatchView order;
    final CountdownDialog timer;

    static {
        ELibrary.getLibrary().i1("MTU=");
    }

    RollOrderCountdownCallback(ResponseRollOrderListener listener, DispatchView order, CountdownDialog timer) {
        this.listener = listener;
        this.order = order;
        this.timer = timer;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onCancel() {
    }
}
