/*
 * Base of the roll-order listeners: subclasses supply success and failure callbacks that take a
 * DispatchView and a TCarRollOrderResponse. The public enabled flag starts false, and
 * notifyRollOrder is final with a body that takes no action.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;

public abstract class RollOrderListener {
    public boolean enabled = false;

    static {
        ELibrary.getLibrary().i1("MTA=");
    }

    public abstract void onRollOrderSuccess(DispatchView view, TCarRollOrderResponse response);

    public abstract void onRollOrderFailure(DispatchView view, TCarRollOrderResponse response);

    public final void notifyRollOrder(DispatchView view, TCarRollOrderResponse response) {
    }
}
