package unnamed;

import com.edog.ELibrary;

/**
 * Reward dialog listener that keeps the presenter and the ShareRewardDialog instance it was built
 * with.
 */
final class ServingOrderAnimListener implements ShareRewardDialog.ShareRewardListener {
    final ServingOrderPresenter presenter;
    final ShareRewardDialog dialogAnimator;

    ServingOrderAnimListener(ServingOrderPresenter paramServingOrderPresenter, ShareRewardDialog paramShareRewardDialog) {
        this.presenter = paramServingOrderPresenter;
        this.dialogAnimator = paramShareRewardDialog;
    }

    @Override
    public final void onConfirmClick() {
    }

    @Override
    public final void onCancelClick() {
    }

    static {
        ELibrary.getLibrary().i1("OTY0");
    }
}
