/*
 * Waits for the trip detail view model's load signal, then reads the loaded order from the
 * helper's view model and starts the fee detail activity from the helper's activity, passing the
 * order under three extras.
 */
package unnamed;

import android.content.Intent;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;

/**
 * A "feedetail" link loads the trip first; once it is loaded, its fee detail page opens.
 */
final class TripDetailViewModelListener implements com.lorvalix.biz.mine.trip.mapi.tripdetail.TripDetailViewModel.Listener {
    final ActivityTransferHelper helper;

    TripDetailViewModelListener(ActivityTransferHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onDataLoaded() {
        BaseActivity activity = helper.activityRef != null ? helper.activityRef.get() : null;
        OrderDetailEntry detail = helper.tripDetailViewModel != null ? helper.tripDetailViewModel.orderDetail : null;
        // The activity is held through a reference that may be cleared or may be closing, and a
        // load may leave no order detail; in each of these cases no page is started.
        if (activity == null || activity.isFinishing() || detail == null) {
            return;
        }
        Intent intent = new Intent(activity, TripFeeDetailActivity.class);
        intent.putExtra("orderDetailEntry", detail);
        intent.putExtra("orderId", detail.orderId);
        intent.putExtra("cashCoupoId", detail.cashCouponId);
        activity.startActivity(intent);
    }
}
