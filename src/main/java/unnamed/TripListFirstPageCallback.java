/*
 * Sends a trip list response through onTripListLoaded with refresh false, so tabs, party entry and
 * empty view are updated and items appended without clearing. For list type 3 without family
 * trips, a personal-list request goes out instead. On failure the refresh indicator is stopped.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.triplist.TripListResponse;

/**
 * silent is fixed to false here, unlike TripListPageCallback, which takes it from the caller.
 */
final class TripListFirstPageCallback extends MapiCallback<HttpMapiResponse<TripListResponse>> {
    final TripListPresenter presenter;
    final boolean silent;

    static {
        // Runs once on first class load.
        ELibrary.getLibrary().i1("NzI4");
    }

    TripListFirstPageCallback(TripListPresenter presenter) {
        this.presenter = presenter;
        this.silent = false;
    }

    @Override
    public final boolean success(HttpMapiResponse<TripListResponse> response) {
        // With null content nothing changes and the refresh indicator keeps running.
        if (response.getContent() != null) {
            TripListPresenter.onTripListLoaded(presenter, silent, response.getContent());
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        // Stops the pull-to-refresh animation so a failed load does not leave it spinning.
        presenter.setRefreshing(false);
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
