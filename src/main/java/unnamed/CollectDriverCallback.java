/*
 * Handles the answer to a request that marks a trip's driver as a favourite for one
 * TripDetailActivity. On success it sets isCollect on the activity's order detail, then reloads
 * the content unless the page is closing. Failure only returns false.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CollectDriverResponse;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;

public final class CollectDriverCallback extends MapiCallback<HttpMapiResponse<CollectDriverResponse>> {

    final TripDetailActivity activity;

    public CollectDriverCallback(TripDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<CollectDriverResponse> mapiResponse) {
        // The driver is now a favourite: the menu drops the action and the detail shows it.
        OrderDetailEntry detail = TripDetailActivity.getOrderDetail(activity);
        // The detail or its driver may not be loaded yet; in that case the flag is not set and
        // only the reload runs.
        if (detail != null && detail.driverInfo != null) {
            detail.driverInfo.isCollect = true;
        }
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
        ELibrary.getLibrary().i1("Njgw");
    }

}
