package unnamed;

import com.lorvalix.biz.mine.trip.activity.TripListActivity;

/**
 * The notice that a trip cannot be deleted; its one button only closes it.
 */
public final class NotAllowedDeleteListener extends DialogCallback {
    final TripListActivity activity;

    public NotAllowedDeleteListener(TripListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(int index) {
        if (activity.tipDialog != null && activity.tipDialog.isShowing()) {
            activity.tipDialog.dismiss();
        }
    }
}
