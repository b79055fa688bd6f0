/*
 * Callback for an HttpMapiResponse<Object> request, bound to one TCarDispatchPresenter. Success
 * and failure both just return false, without reading the response, the network-error flag or the
 * presenter.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class DispatchOrderCallback
        extends MapiCallback<HttpMapiResponse<Object>> {
    final TCarDispatchPresenter presenter;

    static {
        ELibrary.getLibrary().i1("NA==");
    }

    DispatchOrderCallback(TCarDispatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean success(HttpMapiResponse<Object> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object result) {
        return false;
    }
}
