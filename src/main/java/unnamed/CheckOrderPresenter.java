package unnamed;

import android.content.Context;
import android.text.TextUtils;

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

    /**
     * Checks for serving orders: the taxi order first, then the car order (CheckTCarOrderCallback
     * sends it). Logged out there is none, so the line is hidden. A check already on its way is
     * not sent again.
     */
    public final void refreshCheckOrder() {
        if (!PilotApp.isLogin()) {
            dismissCheckOrder();
            return;
        }
        isLoadingCheckOrder = true;
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        requestTCarOrder(this);
    }

    /**
     * Results still on their way are dropped when they arrive.
     */
    public final void cancelCheckOrder() {
        isLoadingCheckOrder = false;
    }

    /**
     * Drops pending results and hides the serving-order line, for example while an order page
     * covers the map.
     */
    public final void dismissCheckOrder() {
        cancelCheckOrder();
        if (isViewAttached()) {
            getView().setServingOrderVisible(false);
        }
    }

    /**
     * Shows the serving-order line when either check found an order (one with an id, or several),
     * with the car order's description before the taxi order's.
     */
    final void showServingOrder() {
        isRequesting = false;
        if (!isLoadingCheckOrder || !isViewAttached()) {
            return;
        }
        String desc = null;
        if (tcarOrderResponse != null && (tcarOrderResponse.getIsMulti() || !TextUtils.isEmpty(tcarOrderResponse.getOrderId()))) {
            desc = tcarOrderResponse.getServingOrderDesc();
        } else {
            tcarOrderResponse = null;
        }
        if (checkOrderResponse != null && (checkOrderResponse.getIsMulti() || !TextUtils.isEmpty(checkOrderResponse.getOrderId()))) {
            desc = checkOrderResponse.getServingOrderDesc();
        } else {
            checkOrderResponse = null;
        }
        boolean serving = checkOrderResponse != null || tcarOrderResponse != null;
        if (serving) {
            getView().setServingOrderDesc(desc == null ? "" : desc);
        }
        getView().setServingOrderVisible(serving);
    }

    static {
        ELibrary.getLibrary().i1("OTQy");
    }
}
