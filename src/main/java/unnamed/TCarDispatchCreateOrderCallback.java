/*
 * Success and failure both return false without reading the response or the presenter. The class
 * differs from DispatchOrderCallback only in its response type and in overriding isShowToast and
 * isShowLoading to return true.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.order.mapi.createorder.CreateTOrderResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Callback for the create-order request, typed to CreateTOrderResponse, and bound to one
 * TCarDispatchPresenter.
 */
final class TCarDispatchCreateOrderCallback
        extends MapiCallback<HttpMapiResponse<CreateTOrderResponse>> {
    final TCarDispatchPresenter presenter;

    static {
        ELibrary.getLibrary().i1("NQ==");
    }

    TCarDispatchCreateOrderCallback(TCarDispatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean success(HttpMapiResponse<CreateTOrderResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object result) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    /**
     * AppraiseLabelsCallback returns false for this same flag.
     */
    @Override
    public final boolean isShowLoading() {
        return true;
    }
}
