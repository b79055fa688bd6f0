/*
 * RollOrderListener subclass whose success and failure callbacks both return at once, ignoring the
 * view and the roll-order response.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;

public final class RouteRollOrderListener
        extends RollOrderListener {
    static {
        ELibrary.getLibrary().i1("MjA=");
    }

    @Override
    public final void onRollOrderSuccess(DispatchView view, TCarRollOrderResponse response) {
    }

    @Override
    public final void onRollOrderFailure(DispatchView view, TCarRollOrderResponse response) {
    }
}
