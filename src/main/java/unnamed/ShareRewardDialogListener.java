package unnamed;

import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;

/**
 * The share reward offer: confirm opens the share page, cancel just closes the offer.
 */
public final class ShareRewardDialogListener implements ShareRewardDialog.ShareRewardListener {
    final TripDetailActivity activity;
    final ShareRewardDialog dialog;

    public ShareRewardDialogListener(TripDetailActivity activity, ShareRewardDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirmClick() {
        dialog.dismiss();
        activity.showShareFragment();
    }

    @Override
    public final void onCancelClick() {
        dialog.dismiss();
    }
}
