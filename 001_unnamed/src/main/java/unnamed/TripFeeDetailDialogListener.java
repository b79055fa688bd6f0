package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;

/**
 * Dialog callback bound to the TripFeeDetailActivity passed to the constructor.
 */
public final class TripFeeDetailDialogListener extends DialogCallback {
    final TripFeeDetailActivity activity;

    static {
        ELibrary.getLibrary().i1("Njky");
    }

    public TripFeeDetailDialogListener(TripFeeDetailActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void setRadioButtonChanged(String str) {
    }

    @Override
    public final void onRightButtonClick(int checkCount) {
    }

    @Override
    public final void onLeftButtonClick(int checkCount) {
    }
}
