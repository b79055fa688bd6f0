package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;

/**
 * Answer to deleting a trip: the trip list is loaded again from its first page.
 */
final class DeleteTripCallback extends MapiCallback<HttpMapiResponse<Object>> {
    final TripListActivity activity;

    DeleteTripCallback(TripListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<Object> response) {
        if (!activity.isFinishing()) {
            TripListActivity.getTripList(activity).refresh(true);
        }
        return false;
    }

    @Override
    public final boolean failure(boolean isNetError, Object response) {
        return false;
    }
}
