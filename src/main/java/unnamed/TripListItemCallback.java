/*
 * Request callback for one trip row on TripListActivity. On success it drops that entry from
 * tripAdapter and refreshes the trip list; a failure changes nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

public final class TripListItemCallback extends MapiCallback<HttpMapiResponse<?>> {
    final TripListActivity activity;
    final TripListItemEntry entry;

    static {
        ELibrary.getLibrary().i1("Njk0");
    }

    TripListItemCallback(TripListActivity owner, TripListItemEntry entry) {
        this.activity = owner;
        this.entry = entry;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        // The trip is gone on the server: drop its row, then load the list again.
        if (!activity.isFinishing()) {
            activity.tripAdapter.remove(entry);
            TripListActivity.getTripList(activity).refresh(true);
        }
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
