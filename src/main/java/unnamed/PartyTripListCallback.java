/*
 * Handles a full reload of the party trip list for one PartyTripListActivity. Success replaces the
 * adapter's data, sets hasMore, ends the pull-to-refresh and shows either the empty state or the
 * content state. Failure only ends the refresh and leaves the old rows shown.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

import java.util.ArrayList;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;
import com.lorvalix.biz.mine.trip.mapi.partytriplist.PartyTripListResponse;

public final class PartyTripListCallback extends MapiCallback<HttpMapiResponse<PartyTripListResponse>> {

    final PartyTripListActivity activity;
    final boolean showDialog;

    public PartyTripListCallback(PartyTripListActivity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<PartyTripListResponse> mapiResponse) {
        // The first page replaces the trips; a full page means more may follow.
        ArrayList<TripListItemEntry> trips = mapiResponse.getContent() == null ? null : mapiResponse.getContent().getTransform();
        // setData receives null when the response has no content.
        activity.adapter.setData(trips);
        // For example, 15 trips set hasMore so the scroll listener may ask for another page, while
        // 3 trips clear it.
        activity.hasMore = trips != null && trips.size() >= 15;
        // onRefreshComplete is called on both success and failure, so the pull indicator ends
        // either way.
        activity.refreshListView.onRefreshComplete();
        // The state is chosen from the adapter's count after setData, not from the trips list.
        if (activity.adapter.getCount() == 0) {
            PartyTripListActivity.showEmptyState(activity);
        } else {
            PartyTripListActivity.showContentState(activity);
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object errorEntry) {
        activity.refreshListView.onRefreshComplete();
        return false;
    }

    static {
        ELibrary.getLibrary().i1("Njc0");
    }

}
