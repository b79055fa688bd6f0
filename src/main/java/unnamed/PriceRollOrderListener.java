/*
 * RollOrderListener subclass that ignores both outcomes, so neither the DispatchView nor the
 * TCarRollOrderResponse is touched by its callbacks.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;

public final class PriceRollOrderListener
        extends RollOrderListener {
    static {
        ELibrary.getLibrary().i1("MTg=");
    }

    @Override
    public final void onRollOrderSuccess(DispatchView view, TCarRollOrderResponse response) {
    }

    @Override
    public final void onRollOrderFailure(DispatchView view, TCarRollOrderResponse response) {
    }
}
