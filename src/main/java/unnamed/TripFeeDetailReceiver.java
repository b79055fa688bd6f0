/*
 * Broadcast receiver tied to a TripFeeDetailActivity. It asks the activity's presenter to load the
 * fee detail again for the current order id and cash coupon id.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;

public final class TripFeeDetailReceiver extends BroadcastReceiver {
    final TripFeeDetailActivity activity;

    static {
        ELibrary.getLibrary().i1("Njkx");
    }

    public TripFeeDetailReceiver(TripFeeDetailActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A recharge paid the order: the fees load again.
        if (!activity.isFinishing()) {
            activity.getPresenter().loadFeeDetail(TripFeeDetailActivity.getOrderId(activity), TripFeeDetailActivity.getCashCouponId(activity));
        }
    }
}
