package unnamed;

import android.content.DialogInterface;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;

/**
 * Dismiss listener that holds the TripDetailActivity given to its constructor.
 */
public final class TripDetailDismissListener implements DialogInterface.OnDismissListener {
    final TripDetailActivity activity;

    static {
        ELibrary.getLibrary().i1("Njg3");
    }

    public TripDetailDismissListener(TripDetailActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The complaint dialog is closed: the complaint button may load the types again.
        TripDetailActivity.setDoubtRequesting(activity, false);
    }
}
