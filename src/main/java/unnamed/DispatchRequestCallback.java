package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Answer to turning the driver's position push on or off; the flag (fixed per instance) says
 * which was asked.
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

    /**
     * The position push is now as asked (showToast holds whether it was turned on).
     */
    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        if (response != null) {
            presenter.hasLoaded = showToast;
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object result) {
        return false;
    }
}
