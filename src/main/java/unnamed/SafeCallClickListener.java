/*
 * Each click asks the driver call listener to call through the secure number; neither the clicked
 * view nor the stored handler is used.
 */
package unnamed;

import android.view.View;

/**
 * Calls the driver through the secure number.
 */
public final class SafeCallClickListener implements View.OnClickListener {
    final CallActionHandler handler;
    final DriverCallListener callListener;

    public SafeCallClickListener(CallActionHandler handler, DriverCallListener callListener) {
        this.handler = handler;
        this.callListener = callListener;
    }

    @Override
    public final void onClick(View v) {
        callListener.callSafeNumber();
    }
}
