/*
 * Handles the two buttons of the shared-reward dialog that ServingOrderPresenter.onPopupLoaded
 * shows for the first popup answer of a run.
 */
package unnamed;

import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;

final class ServingOrderAnimListener implements ShareRewardDialog.ShareRewardListener {
    final ServingOrderPresenter presenter;
    final ShareRewardDialog dialogAnimator;

    ServingOrderAnimListener(ServingOrderPresenter paramServingOrderPresenter, ShareRewardDialog paramShareRewardDialog) {
        this.presenter = paramServingOrderPresenter;
        this.dialogAnimator = paramShareRewardDialog;
    }

    /**
     * The reward is for sharing a finished trip: the trip list opens, where the trip is shared.
     */
    @Override
    public final void onConfirmClick() {
        // Each button dismisses the dialog itself and clears isPopupShown; showServingOrder
        // returns early while that flag is set.
        dialogAnimator.dismiss();
        presenter.isPopupShown = false;
        presenter.context.startActivity(new Intent(presenter.context, TripListActivity.class));
    }

    @Override
    public final void onCancelClick() {
        dialogAnimator.dismiss();
        presenter.isPopupShown = false;
    }

    static {
        ELibrary.getLibrary().i1("OTY0");
    }
}
