/*
 * Each click calls callOriginalNumber on the driver call listener passed in at construction. The
 * clicked view is not used by the call, and neither is the handler.
 */
package unnamed;

import android.view.View;

/**
 * Calls the driver's own number.
 */
public final class OriginalCallClickListener implements View.OnClickListener {
    final CallActionHandler handler;
    final DriverCallListener callListener;

    public OriginalCallClickListener(CallActionHandler handler, DriverCallListener callListener) {
        this.handler = handler;
        this.callListener = callListener;
    }

    @Override
    public final void onClick(View v) {
        callListener.callOriginalNumber();
    }
}
