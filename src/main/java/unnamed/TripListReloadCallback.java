/*
 * Handles the personal-list answer sent in place of a family list. If content is present, it
 * empties the adapter and hands the page to onMoreTripsLoaded. On failure, it ends the
 * pull-to-refresh animation. isShowToast returns true.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.triplist.TripListResponse;

final class TripListReloadCallback extends MapiCallback<HttpMapiResponse<TripListResponse>> {
    final TripListPresenter presenter;
    /**
     * Passed on as the refresh argument of onMoreTripsLoaded, where true ends the pull animation.
     */
    final boolean silent;

    static {
        ELibrary.getLibrary().i1("NzM0");
    }

    TripListReloadCallback(TripListPresenter presenter, boolean silent) {
        this.presenter = presenter;
        this.silent = silent;
    }

    @Override
    public final boolean success(HttpMapiResponse<TripListResponse> response) {
        // A null content leaves both the list and the refresh animation as they were.
        if (response.getContent() != null) {
            // The personal list stands in for the family one: it replaces what was shown.
            if (presenter.activity != null) {
                presenter.activity.tripAdapter.clear();
            }
            // Going through onMoreTripsLoaded skips the family check in onTripListLoaded, which
            // would send the personal request again while listType is still 3.
            TripListPresenter.onMoreTripsLoaded(presenter, silent, response.getContent());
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
