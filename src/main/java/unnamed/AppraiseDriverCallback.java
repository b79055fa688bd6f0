/*
 * Network callback for the driver rating request of TCarAppraiseDriverActivity: on success it ends
 * that activity with RESULT_OK, on failure it does nothing itself, and isShowToast reports true to
 * MapiCallback.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.trip.activity.TCarAppraiseDriverActivity;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class AppraiseDriverCallback extends MapiCallback< HttpMapiResponse<?> > {
    final TCarAppraiseDriverActivity activity;

    static {
        // Runs once when the class loads, before any callback is built.
        ELibrary.getLibrary().i1("Mjk=");
    }

    public AppraiseDriverCallback(TCarAppraiseDriverActivity tCarAppraiseDriverActivity) {
        this.activity = tCarAppraiseDriverActivity;
    }
    @Override
    public final boolean success(final HttpMapiResponse<?> response) {
        // Rated: the caller hears RESULT_OK and shows the trip again.
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
        // Both callbacks return false; what that return means is decided by MapiCallback.
        return false;
    }
    @Override
    public final boolean failure(final boolean networkError, final Object error) {
        return false;
    }
    @Override
    public final boolean isShowToast() {
        return true;
    }
}
