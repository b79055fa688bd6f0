package unnamed;

import android.text.TextUtils;

import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.OrderDoubtRequest;

/**
 * The trip abnormality dialog: the user picks one of the abnormality types offered, and "make
 * sure" reports the trip with that type.
 */
public final class AbnormalDialogListener extends DialogCallback {
    final TripDetailActivity activity;
    /** Id of the type picked last; null until one is picked. */
    String abnorTypeId;

    public AbnormalDialogListener(TripDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setRadioButtonChanged(String typeId) {
        abnorTypeId = typeId;
    }

    @Override
    public final void onRightButtonClick(int index) {
        if (TextUtils.isEmpty(abnorTypeId)) {
            return;
        }
        OrderDoubtRequest request = new OrderDoubtRequest();
        request.setOrderId(TripDetailActivity.getOrderId(activity));
        request.setAbnorTypeId(abnorTypeId);
        MapiRequestDispatcher.send(activity, request, new AbnormalReportCallback(activity));
    }
}
