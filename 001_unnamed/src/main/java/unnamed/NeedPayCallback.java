package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.mapi.needpay.NeedPayResponse;

/**
 * Reply handler for the need-pay request; both overrides return false for any response or failure.
 */
final class NeedPayCallback extends MapiCallback<HttpMapiResponse<NeedPayResponse>> {
    final CreateOrderPresenter presenter;

    NeedPayCallback(CreateOrderPresenter paramCreateOrderPresenter) {
        super();
        this.presenter = paramCreateOrderPresenter;
    }

    @Override
    public final boolean success(HttpMapiResponse<NeedPayResponse> paramHttpMapiResponse) {
        return false;
    }

    @Override
    public final boolean failure(boolean paramBoolean, Object paramObject) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("OTU0");
    }
}
