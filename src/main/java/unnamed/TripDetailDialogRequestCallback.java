/*
 * Handles the response of a request sent for a TripDetailDialogListener by doing nothing with it:
 * success and failure both return false without reading their arguments, so the only behaviour
 * this class adds is its toast setting.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Request callback created with a TripDetailDialogListener as owner; isShowToast returns true for
 * it.
 */
final class TripDetailDialogRequestCallback extends MapiCallback<HttpMapiResponse<?>> {
    final TripDetailDialogListener dialogListener;

    static {
        ELibrary.getLibrary().i1("Njg2");
    }

    TripDetailDialogRequestCallback(TripDetailDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object response) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
