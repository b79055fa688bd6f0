/*
 * Closes the presenter's coupon dialog whichever button is pressed; the tag argument is ignored
 * and nothing else changes.
 */
package unnamed;

/**
 * dialog button listener
 */
final class CouponDialogDismissListener extends DialogCallback {
final BaseOrderPresenter owner;
CouponDialogDismissListener(BaseOrderPresenter owner) {
    this.owner = owner;
}

// dismiss
@Override
public final void onRightButtonClick(int tag){
    owner.couponDialog.dismiss();
}

// dismiss
@Override
public final void onLeftButtonClick(int tag){
    owner.couponDialog.dismiss();
}
}
