/*
 * RollOrderListener subclass that takes no action on either outcome, leaving the DispatchView and
 * TCarRollOrderResponse exactly as passed in.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;

public final class CarTypeRollOrderListener
        extends RollOrderListener {
    static {
        ELibrary.getLibrary().i1("MTE=");
    }

    @Override
    public final void onRollOrderSuccess(DispatchView view, TCarRollOrderResponse response) {
    }

    @Override
    public final void onRollOrderFailure(DispatchView view, TCarRollOrderResponse response) {
    }
}
