/*
 * Watches the coupon code field. After each change to its text, it asks the activity to refresh
 * the OK button's state.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.redeem.activity.RedeemCouponActivity;

public final class RedeemCouponTextWatcher implements TextWatcher {
    final RedeemCouponActivity activity;

    static {
        ELibrary.getLibrary().i1("NjU1");
    }

    public RedeemCouponTextWatcher(RedeemCouponActivity redeemCouponActivity) {
        this.activity = redeemCouponActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The OK button looks enabled while a code is typed.
        RedeemCouponActivity.updateOkButtonState(activity);
    }

    /**
     * Only the after-change hook acts, so the button is updated once the new text is in place;
     * this hook and onTextChanged are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
