package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.mapi.checkorder.CheckOrderResponse;

/**
 * Reply handler for the check-order request, holding the presenter it was built with.
 */
final class CheckOrderCallback extends MapiCallback<HttpMapiResponse<CheckOrderResponse>> {
    final CheckOrderPresenter presenter;

    CheckOrderCallback(CheckOrderPresenter paramCheckOrderPresenter) {
        super();
        this.presenter = paramCheckOrderPresenter;
    }

    /**
     * Keeps the car order and shows the serving-order line. A failure is not reported, as the
     * check runs in the background: only the taxi order, if any, is shown.
     */
    @Override
    public final boolean success(HttpMapiResponse<CheckOrderResponse> paramHttpMapiResponse) {
        presenter.checkOrderResponse = paramHttpMapiResponse.getContent();
        presenter.showServingOrder();
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        presenter.checkOrderResponse = null;
        presenter.showServingOrder();
        return true;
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
        ELibrary.getLibrary().i1("OTQz");
    }
}
