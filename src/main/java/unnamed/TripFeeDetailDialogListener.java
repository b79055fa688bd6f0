/*
 * Callback for the fee complaint dialog on TripFeeDetailActivity. Each radio pick overwrites
 * abnorTypeId, and the right button sends an OrderDoubtRequest for the order with the type picked
 * last. Either button first clears the activity's requesting state.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.OrderDoubtRequest;

public final class TripFeeDetailDialogListener extends DialogCallback {
    final TripFeeDetailActivity activity;
    /** Id of the type picked last; null until one is picked. */
    String abnorTypeId;

    static {
        ELibrary.getLibrary().i1("Njky");
    }

    public TripFeeDetailDialogListener(TripFeeDetailActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void setRadioButtonChanged(String str) {
        abnorTypeId = str;
    }

    /**
     * Sends the complaint with the type picked last; nothing is sent without one.
     */
    @Override
    public final void onRightButtonClick(int checkCount) {
        // Cleared before the empty check, so the requesting state drops even when no request goes
        // out.
        TripFeeDetailActivity.clearDoubtRequesting(activity);
        // TextUtils.isEmpty is true for both null and "", so no pick at all and an empty id both
        // stop here.
        if (TextUtils.isEmpty(abnorTypeId)) {
            return;
        }
        OrderDoubtRequest request = new OrderDoubtRequest();
        request.setOrderId(TripFeeDetailActivity.getOrderId(activity));
        request.setAbnorTypeId(abnorTypeId);
        MapiRequestDispatcher.send(activity, request, new FeeDoubtReportCallback(activity));
    }

    @Override
    public final void onLeftButtonClick(int checkCount) {
        TripFeeDetailActivity.clearDoubtRequesting(activity);
    }
}
