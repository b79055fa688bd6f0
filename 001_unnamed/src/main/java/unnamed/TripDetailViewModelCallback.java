package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.TripDetailViewModel;

/**
 * View model callback that holds the TripDetailActivity given to its constructor.
 */
public final class TripDetailViewModelCallback implements TripDetailViewModel.Listener {
    final TripDetailActivity activity;

    static {
        ELibrary.getLibrary().i1("Njg4");
    }

    public TripDetailViewModelCallback(TripDetailActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onDataLoaded() {
    }
}
