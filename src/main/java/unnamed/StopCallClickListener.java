/*
 * Handles the close button of a call dialog: a tap only cancels the stored DriverCallListener, so
 * no call is placed.
 */
package unnamed;

import android.view.View;

/**
 * The dialog's close button: no call.
 */
public final class StopCallClickListener implements View.OnClickListener {
    final CallActionHandler handler;
    final DriverCallListener callListener;

    public StopCallClickListener(CallActionHandler handler, DriverCallListener callListener) {
        this.handler = handler;
        this.callListener = callListener;
    }

    @Override
    public final void onClick(View v) {
        callListener.cancel();
    }
}
