/*
 * Dialog callback tied to a TripListActivity; both button handlers ignore the position passed in
 * and take no action. Loading the class first calls ELibrary's i1 once.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;

public final class TripListDialogListener extends DialogCallback {
    final TripListActivity activity;

    static {
        ELibrary.getLibrary().i1("Njk2");
    }

    public TripListDialogListener(TripListActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onRightButtonClick(int currentPosition) {
    }

    @Override
    public final void onLeftButtonClick(int currentPosition) {
    }
}
