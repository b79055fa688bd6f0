/*
 * Appends a further page of party trips to a PartyTripListActivity's adapter and decides whether
 * more may follow. The only constructor sets showDialog to false.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

import java.util.ArrayList;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;
import com.lorvalix.biz.mine.trip.mapi.partytriplist.PartyTripListResponse;

public final class PartyTripInitialCallback extends MapiCallback<HttpMapiResponse<PartyTripListResponse>> {

    final PartyTripListActivity activity;
    final boolean showDialog;

    public PartyTripInitialCallback(PartyTripListActivity activity) {
        this.activity = activity;
        this.showDialog = false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<PartyTripListResponse> mapiResponse) {
        // A further page goes below the trips shown; a short one ends the paging.
        ArrayList<TripListItemEntry> trips = mapiResponse.getContent() == null ? null : mapiResponse.getContent().getTransform();
        // Missing content or a null list adds no rows, but hasMore is still cleared below.
        if (trips != null) {
            activity.adapter.addItems(trips);
        }
        // A page of 15 or more trips keeps hasMore true. A page of 9, a null list or missing
        // content sets it false, and PartyTripScrollListener then asks for no further page.
        activity.hasMore = trips != null && trips.size() >= 15;
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object errorEntry) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("Njc1");
    }

}
