package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.cytavia.order.mapi.checkorder.CheckTCarOrderRequest;
import com.cytavia.order.mapi.checkorder.CheckTCarOrderResponse;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.homepage.mapi.checkorder.CheckOrderResponse;

public final class CheckOrderPresenter<V extends ServingOrderView> extends BasePresenter<V> {
    public CheckOrderResponse checkOrderResponse;
    public CheckTCarOrderResponse tcarOrderResponse;
    boolean isLoadingCheckOrder;
    boolean isRequesting;
    /**
     * This stays null during super(ctx) and is set only when the constructor body runs.
     */
    private PilotApp app = null;

    // Clears the previous results and checks the T-car order again.
    static void requestTCarOrder(CheckOrderPresenter presenter) {
        // Both results are cleared before sending, so neither still holds data from an earlier
        // check while the new request is pending.
        presenter.tcarOrderResponse = null;
        presenter.checkOrderResponse = null;
        CheckTCarOrderRequest request = new CheckTCarOrderRequest();
        // Uses the base presenter's context, and a fresh callback is built for each request.
        MapiRequestDispatcher.send(presenter.mContext, request, new CheckTCarOrderCallback(presenter));
    }

    public CheckOrderPresenter(Context ctx) {
        super(ctx);
        app = PilotApp.getInstance();
    }

    public final void refreshCheckOrder() {
    }

    public final void cancelCheckOrder() {
    }

    public final void dismissCheckOrder() {
    }

    static {
        ELibrary.getLibrary().i1("OTQy");
    }
}
