package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;

/**
 * Callback for a request made from TripDetailActivity.
 */
public final class TripDetailCallback2 extends MapiCallback<HttpMapiResponse<?>> {

    final TripDetailActivity activity;

    public TripDetailCallback2(TripDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Both success and failure return false for every input.
     */
    @Override
    public final boolean success(HttpMapiResponse<?> mapiResponse) {
        return false;
    }

    @Override
    public final boolean failure(boolean dataException, Object errorEntry) {
        return false;
    }

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("Njc4");
    }

}
