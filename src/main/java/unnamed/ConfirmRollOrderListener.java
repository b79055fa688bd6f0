/*
 * RollOrderListener subclass whose onRollOrderSuccess and onRollOrderFailure both return at once,
 * without touching the view or the response.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;

public final class ConfirmRollOrderListener
        extends RollOrderListener {
    static {
        ELibrary.getLibrary().i1("MTI=");
    }

    @Override
    public final void onRollOrderSuccess(DispatchView view, TCarRollOrderResponse response) {
    }

    @Override
    public final void onRollOrderFailure(DispatchView view, TCarRollOrderResponse response) {
    }
}
