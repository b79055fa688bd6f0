/*
 * Applies a trip list response as a refreshed first page. Passing true to onTripListLoaded clears
 * the adapter and completes the pull-to-refresh before the new items are added. On failure only
 * the refresh indicator is stopped; pageNo is left alone.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.triplist.TripListResponse;

/**
 * Has no silent field, unlike the other trip list callbacks.
 */
public final class TripListLoadCallback extends MapiCallback<HttpMapiResponse<TripListResponse>> {
    final TripListPresenter presenter;

    static {
        // Runs once on first class load.
        ELibrary.getLibrary().i1("NzMw");
    }

    public TripListLoadCallback(TripListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean success(HttpMapiResponse<TripListResponse> response) {
        if (response.getContent() != null) {
            // The literal true makes this response replace the list rather than extend it.
            TripListPresenter.onTripListLoaded(presenter, true, response.getContent());
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        presenter.setRefreshing(false);
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
