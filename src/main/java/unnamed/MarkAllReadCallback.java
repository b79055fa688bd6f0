package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Reply handler for the mark-all-read request: success reloads the trip list. It turns toasts on
 * and returns false from both success and failure.
 */
final class MarkAllReadCallback extends MapiCallback<HttpMapiResponse<?>> {

    final MarkAllReadClickListener owner;

    static {
        ELibrary.getLibrary().i1("Njk5");
    }

    MarkAllReadCallback(MarkAllReadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean failure(boolean networkError, Object obj) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        // The red points are gone on the server: reload the list without them.
        TripListActivity.getTripList(owner.activity).refresh(true);
        return false;
    }
}
