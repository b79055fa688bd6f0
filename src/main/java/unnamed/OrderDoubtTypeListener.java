/*
 * Carries the doubt-type result of one OrderDoubtTypeViewModel back to the TripDetailActivity that
 * asked for it, through static helpers on the activity. The view model is held so that its
 * abnorTypeMap can be read when the answer arrives.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.OrderDoubtTypeViewModel;

public final class OrderDoubtTypeListener implements OrderDoubtTypeViewModel.OrderDoubtTypeCallback {

    final TripDetailActivity activity;
    final OrderDoubtTypeViewModel viewModel;

    public OrderDoubtTypeListener(TripDetailActivity activity, OrderDoubtTypeViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /**
     * Success shows the doubt types; both outcomes clear the requesting flag.
     */
    @Override
    public final void onSuccess() {
        TripDetailActivity.showAbnormalDialog(activity, viewModel.abnorTypeMap);
        // The flag is cleared only after showAbnormalDialog returns, so it stays set while the
        // dialog is built.
        TripDetailActivity.setDoubtRequesting(activity, false);
    }

    @Override
    public final void onFailure() {
        TripDetailActivity.setDoubtRequesting(activity, false);
    }

    static {
        ELibrary.getLibrary().i1("Njgz");
    }

}
