package unnamed;

import com.edog.ELibrary;
import com.cytavia.order.mapi.checkorder.CheckTCarOrderResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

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
     * All four overrides return false for any response or failure.
     */
    @Override
    public final boolean success(HttpMapiResponse<CheckTCarOrderResponse> paramHttpMapiResponse) {
        return false;
    }

    @Override
    public final boolean failure(boolean paramBoolean, Object paramObject) {
        return false;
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
