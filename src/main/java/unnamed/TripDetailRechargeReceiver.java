/*
 * Broadcast receiver bound to one TripDetailActivity, reacting the same way to any intent it is
 * registered for.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;

public final class TripDetailRechargeReceiver extends BroadcastReceiver {

    final TripDetailActivity activity;

    public TripDetailRechargeReceiver(TripDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * A recharge paid the order: the detail loads again.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A closing page is skipped, as in CollectDriverCallback, PayCallback and
        // TripShareCommitCallback, so no reload starts on an activity being finished.
        if (!activity.isFinishing()) {
            TripDetailActivity.reloadContent(activity);
        }
    }

    static {
        ELibrary.getLibrary().i1("Njc2");
    }

}
