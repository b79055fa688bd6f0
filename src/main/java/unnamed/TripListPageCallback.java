/*
 * Appends a further page of trips through onMoreTripsLoaded, completing the pull-to-refresh only
 * when silent is true. A failed request undoes the page increment made before sending, so the next
 * scroll retries that page.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.triplist.TripListResponse;

/**
 * silent comes from the caller and cannot change after construction.
 */
final class TripListPageCallback extends MapiCallback<HttpMapiResponse<TripListResponse>> {
    final TripListPresenter presenter;
    final boolean silent;

    static {
        // Runs once on first class load.
        ELibrary.getLibrary().i1("NzMx");
    }

    TripListPageCallback(TripListPresenter presenter, boolean silent) {
        this.presenter = presenter;
        this.silent = silent;
    }

    @Override
    public final boolean success(HttpMapiResponse<TripListResponse> response) {
        if (response.getContent() != null) {
            // Adds items without clearing and leaves tabs and the empty view as they are.
            TripListPresenter.onMoreTripsLoaded(presenter, silent, response.getContent());
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        // Example: pageNo 4 goes back to 3 after a failure.
        presenter.pageNo--;
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
