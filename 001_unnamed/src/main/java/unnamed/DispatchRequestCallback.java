package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Generic callback for requests with any body type. Whether a toast is shown is fixed per
 * instance.
 */
final class DispatchRequestCallback
        extends MapiCallback<HttpMapiResponse<?>> {
    final DispatchBasePresenterView presenter;
    final boolean showToast;

    static {
        ELibrary.getLibrary().i1("OA==");
    }

    DispatchRequestCallback(DispatchBasePresenterView presenter, boolean showToast) {
        this.presenter = presenter;
        this.showToast = showToast;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean flag, Object result) {
        return false;
    }
}
