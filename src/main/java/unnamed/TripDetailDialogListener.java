/*
 * Dialog callback tied to a TripDetailActivity; its radio change handler and both button handlers
 * take no action. Loading the class first calls ELibrary's i1 once.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;

public final class TripDetailDialogListener extends DialogCallback {
    final TripDetailActivity activity;

    static {
        ELibrary.getLibrary().i1("Njg1");
    }

    public TripDetailDialogListener(TripDetailActivity owner) {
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
