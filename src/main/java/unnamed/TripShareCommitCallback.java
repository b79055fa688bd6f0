package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;

/**
 * Callback for a request made from TripDetailActivity.
 */
public final class TripShareCommitCallback extends MapiCallback<HttpMapiResponse<?>> {

    final TripDetailActivity activity;

    public TripShareCommitCallback(TripDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The share is recorded (and its reward granted): the detail loads again without the share
     * red point.
     */
    @Override
    public final boolean success(HttpMapiResponse<?> mapiResponse) {
        if (!activity.isFinishing()) {
            TripDetailActivity.reloadContent(activity);
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object errorEntry) {
        return false;
    }

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("Njc4");
    }

}
