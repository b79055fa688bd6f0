/*
 * Callback for presenter requests whose response needs no handling: success and failure both
 * ignore their arguments and return false, and the stored presenter is never used.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class TripPresenterGenericCallback extends MapiCallback<HttpMapiResponse<?>> {
    static {
        ELibrary.getLibrary().i1("NzE5");
    }

    final TripPresenter presenter;

    public TripPresenterGenericCallback(TripPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object reason) {
        return false;
    }
}
