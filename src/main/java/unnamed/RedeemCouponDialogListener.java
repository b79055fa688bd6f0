/*
 * Closes the redeem page's dialog from whichever of its buttons is pressed. The single, right and
 * left button callbacks all go to one private helper.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.redeem.activity.RedeemCouponActivity;

/**
 * Dialog callback bound directly to RedeemCouponActivity, not to a request callback.
 */
public final class RedeemCouponDialogListener extends DialogCallback {
    final RedeemCouponActivity activity;

    static {
        ELibrary.getLibrary().i1("NjU0");
    }

    public RedeemCouponDialogListener(RedeemCouponActivity redeemCouponActivity) {
        this.activity = redeemCouponActivity;
    }

    @Override
    public final void onButtonClick(int i) {
        dismiss();
    }

    @Override
    public final void onRightButtonClick(int i) {
        dismiss();
    }

    @Override
    public final void onLeftButtonClick(int i) {
        dismiss();
    }

    /** Every button only closes the message. */
    private void dismiss() {
        // The dialog is fetched through the activity's static accessor and checked for null first,
        // so a click when no dialog exists does nothing.
        if (RedeemCouponActivity.getMyDialog(activity) != null) {
            RedeemCouponActivity.getMyDialog(activity).dismiss();
        }
    }
}
