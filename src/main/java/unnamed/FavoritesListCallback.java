/*
 * Callback for a favourites-list response that keeps an AddressBasePresenter and the
 * AddressSearchParams. Unlike the inline callback in AddressBasePresenter.loadFavorites, its
 * success and failure return false without storing any favourites, and isShowToast answers true.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.mapi.searchaddress.GetFavoritesListHttpResponse;

final class FavoritesListCallback extends MapiCallback<HttpMapiResponse<GetFavoritesListHttpResponse>> {
    final AddressBasePresenter presenter;
    final AddressSearchParams listener;

    static {
        ELibrary.getLibrary().i1("MTA0NA==");
    }

    FavoritesListCallback(AddressBasePresenter addressBasePresenter, AddressSearchParams addressSearchParams) {
        this.presenter = addressBasePresenter;
        this.listener = addressSearchParams;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<GetFavoritesListHttpResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
