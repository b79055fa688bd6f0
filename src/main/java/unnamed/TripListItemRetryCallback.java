/*
 * On a successful response it removes the captured TripListItemEntry from the activity's trip
 * adapter and refreshes the trip list with true, skipping both once the activity is finishing;
 * failure does nothing. Both handlers return false.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

/**
 * Same shape as TripListItemCallback: bound to one activity and one entry, with isShowToast
 * returning true.
 */
public final class TripListItemRetryCallback extends MapiCallback<HttpMapiResponse<?>> {
    final TripListActivity activity;
    final TripListItemEntry entry;

    static {
        ELibrary.getLibrary().i1("Njk1");
    }

    TripListItemRetryCallback(TripListActivity owner, TripListItemEntry entry) {
        this.activity = owner;
        this.entry = entry;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        // Checked so a response that arrives after the activity starts finishing touches neither
        // the adapter nor the list.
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
