/*
 * Dialog callback tied to a coupon redeem request callback. Its three button handlers are empty,
 * so a button press runs no code here.
 */
package unnamed;

import com.edog.ELibrary;

final class RedeemCouponCancelListener extends DialogCallback {
    final RedeemCouponRequestCallback parent;

    static {
        ELibrary.getLibrary().i1("NjUy");
    }

    RedeemCouponCancelListener(RedeemCouponRequestCallback callback) {
        super();
        this.parent = callback;
    }

    @Override
    public final void onButtonClick(int i) {

    }

    @Override
    public final void onRightButtonClick(int i) {

    }

    @Override
    public final void onLeftButtonClick(int i) {

    }
}
