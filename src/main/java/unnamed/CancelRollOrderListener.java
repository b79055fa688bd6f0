/*
 * Roll-order listener whose success and failure callbacks ignore their view and response; loading
 * it first runs the base class's static call, then its own.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;

public final class CancelRollOrderListener
        extends RollOrderListener {
    static {
        ELibrary.getLibrary().i1("MTM=");
    }

    @Override
    public final void onRollOrderSuccess(DispatchView view, TCarRollOrderResponse response) {
    }

    @Override
    public final void onRollOrderFailure(DispatchView view, TCarRollOrderResponse response) {
    }
}
