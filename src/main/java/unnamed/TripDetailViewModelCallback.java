/*
 * Listener for the trip detail view model. Once data loads, it copies the model's order detail
 * into TripDetailActivity and then refreshes the screen from that detail.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.TripDetailViewModel;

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
        // The loaded detail picks the title bar's menu and the status fragment.
        TripDetailActivity.setOrderDetail(activity, TripDetailActivity.getViewModel(activity).orderDetail);
        // These calls run after setOrderDetail, so they see the newly loaded detail.
        TripDetailActivity.updateTitleBar(activity);
        TripDetailActivity.showStatusFragment(activity);
        TripDetailActivity.requestShareReward(activity);
    }
}
