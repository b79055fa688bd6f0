/*
 * Holds a redeem response and the request callback it belongs to, for use as a dialog callback.
 * None of its three button callbacks runs any code, so a button click changes nothing here.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Dialog callback that keeps the redeem response and the request callback that created it.
 */
final class RedeemCouponResultListener extends DialogCallback {
    /**
     * Held as a raw HttpMapiResponse, so its content type is not fixed by this class.
     */
    final HttpMapiResponse response;
    final RedeemCouponRequestCallback parent;

    static {
        ELibrary.getLibrary().i1("NjUx");
    }

    RedeemCouponResultListener(RedeemCouponRequestCallback callback, HttpMapiResponse response) {
        super();
        this.parent = callback;
        this.response = response;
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
