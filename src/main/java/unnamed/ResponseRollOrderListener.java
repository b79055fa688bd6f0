/*
 * RollOrderListener with a private visible flag starting as true; onRollOrderSuccess and
 * onRollOrderFailure both return without acting on the view or the response.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;

public final class ResponseRollOrderListener
        extends RollOrderListener {
    private boolean visible = true;

    static {
        ELibrary.getLibrary().i1("MTQ=");
    }

    @Override
    public final void onRollOrderSuccess(DispatchView view, TCarRollOrderResponse response) {
    }

    @Override
    public final void onRollOrderFailure(DispatchView view, TCarRollOrderResponse response) {
    }
}
