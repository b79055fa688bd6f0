/*
 * Holds an AddressBasePresenter and a ConfirmCallback for a response of any content type. Success
 * and failure both return false, and neither calls the ConfirmCallback, so onConfirm and onCancel
 * are never reached through this class.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class FavoriteErrorCallback extends MapiCallback<HttpMapiResponse<?>> {
    final AddressBasePresenter presenter;
    final ConfirmCallback resultListener;

    static {
        ELibrary.getLibrary().i1("MTA0Ng==");
    }

    FavoriteErrorCallback(AddressBasePresenter addressBasePresenter, ConfirmCallback confirmCallback) {
        this.presenter = addressBasePresenter;
        this.resultListener = confirmCallback;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
