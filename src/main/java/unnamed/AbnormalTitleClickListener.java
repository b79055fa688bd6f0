package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;

/**
 * The "abnormal" subtitle of a finished trip: starts an abnormality report, as the menu's
 * complaint entry does.
 */
public final class AbnormalTitleClickListener implements View.OnClickListener {
    final TripDetailActivity activity;

    public AbnormalTitleClickListener(TripDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onComplaintClick();
    }
}
