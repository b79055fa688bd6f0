package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;

/**
 * The trip page's "more" button opens its menu (share, one-key back, abnormality, collect
 * driver).
 */
public final class MoreButtonClickListener implements View.OnClickListener {
    final TripDetailActivity activity;

    public MoreButtonClickListener(TripDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TripDetailActivity.showTripMoreFragment(activity);
    }
}
