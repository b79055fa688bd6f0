/*
 * Callback for an add-favourite-address response, holding the presenter, the search params and the
 * ConfirmCallback to report to. Success and failure both return false without calling that
 * callback, and isShowToast answers true. AddressBasePresenter.selectFavoriteResult handles its
 * own answers with an inline callback.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.mapi.searchaddress.AddFavoriteAddressHttpResponse;

final class AddFavoriteCallback extends MapiCallback<HttpMapiResponse<AddFavoriteAddressHttpResponse>> {
    final AddressBasePresenter presenter;
    final ConfirmCallback resultListener;
    final AddressSearchParams listener;

    static {
        ELibrary.getLibrary().i1("MTA0NQ==");
    }

    AddFavoriteCallback(AddressBasePresenter addressBasePresenter, AddressSearchParams addressSearchParams, ConfirmCallback confirmCallback) {
        this.presenter = addressBasePresenter;
        this.listener = addressSearchParams;
        this.resultListener = confirmCallback;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<AddFavoriteAddressHttpResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
