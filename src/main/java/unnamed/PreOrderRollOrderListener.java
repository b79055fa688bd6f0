/*
 * RollOrderListener whose success and failure callbacks take no action; it adds a private visible
 * flag that starts as true.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;

public final class PreOrderRollOrderListener
        extends RollOrderListener {
    private boolean visible = true;

    static {
        ELibrary.getLibrary().i1("MjE=");
    }

    @Override
    public final void onRollOrderSuccess(DispatchView view, TCarRollOrderResponse response) {
    }

    @Override
    public final void onRollOrderFailure(DispatchView view, TCarRollOrderResponse response) {
    }
}
