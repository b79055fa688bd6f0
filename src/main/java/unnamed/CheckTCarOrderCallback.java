package unnamed;

import com.edog.ELibrary;
import com.cytavia.order.mapi.checkorder.CheckTCarOrderResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.mapi.checkorder.CheckOrderRequest;

/**
 * requestTCarOrder creates a new instance on every call, so each request has its own callback.
 */
final class CheckTCarOrderCallback extends MapiCallback<HttpMapiResponse<CheckTCarOrderResponse>> {
    final CheckOrderPresenter presenter;

    CheckTCarOrderCallback(CheckOrderPresenter paramCheckOrderPresenter) {
        super();
        this.presenter = paramCheckOrderPresenter;
    }

    /**
     * Keeps the taxi order, then checks the car order. A failure only means no taxi order is
     * shown; it is not reported, as the check runs in the background.
     */
    @Override
    public final boolean success(HttpMapiResponse<CheckTCarOrderResponse> paramHttpMapiResponse) {
        presenter.tcarOrderResponse = paramHttpMapiResponse.getContent();
        checkOrder();
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        presenter.tcarOrderResponse = null;
        checkOrder();
        return true;
    }

    private void checkOrder() {
        MapiRequestDispatcher.send(presenter.mContext, new CheckOrderRequest(), new CheckOrderCallback(presenter));
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("OTQ0");
    }
}
