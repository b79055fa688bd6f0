/*
 * Share-reward dialog listener holding one TripDetailActivity and one ShareRewardDialog; its
 * confirm and cancel handlers take no action. Loading the class calls ELibrary's i1 once.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;

public final class TripDetailPayListener implements ShareRewardDialog.ShareRewardListener {

    final TripDetailActivity activity;
    final ShareRewardDialog confirmDialog;

    public TripDetailPayListener(TripDetailActivity activity, ShareRewardDialog confirmDialog) {
        this.activity = activity;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public final void onConfirmClick() {
    }

    @Override
    public final void onCancelClick() {
    }

    static {
        ELibrary.getLibrary().i1("Njc3");
    }

}
