/*
 * Dialog callback for one trip list entry on TripListActivity. It keeps the activity and the
 * entry, but both button handlers ignore the position and take no action. Loading the class first
 * calls ELibrary's i1 once.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

public final class TripListItemDialogListener extends DialogCallback {
    final TripListActivity activity;
    final TripListItemEntry entry;

    static {
        ELibrary.getLibrary().i1("Njk3");
    }

    public TripListItemDialogListener(TripListActivity owner, TripListItemEntry entry) {
        this.activity = owner;
        this.entry = entry;
    }

    @Override
    public final void onRightButtonClick(int currentPosition) {
    }

    @Override
    public final void onLeftButtonClick(int currentPosition) {
    }
}
