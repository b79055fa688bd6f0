package unnamed;

import android.content.DialogInterface;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;

/**
 * Dismiss listener that holds the TripFeeDetailActivity given to its constructor.
 */
public final class TripFeeDetailDismissListener implements DialogInterface.OnDismissListener {
    final TripFeeDetailActivity activity;

    static {
        ELibrary.getLibrary().i1("Njkz");
    }

    public TripFeeDetailDismissListener(TripFeeDetailActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onDismiss(DialogInterface paramDialogInterface) {
        // The complaint dialog is closed: the complaint button may load the types again.
        TripFeeDetailActivity.clearDoubtRequesting(activity);
    }
}
