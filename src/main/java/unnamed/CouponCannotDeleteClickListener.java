/*
 * Click listener for a coupon's delete area when that coupon cannot be deleted; it shows a
 * one-button message dialog on the MyUserCoupons screen.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;
import com.ixratia.ucar.pilot.R;

class CouponCannotDeleteClickListener implements View.OnClickListener {
    final CouponsQueryAdapter adapter;

    CouponCannotDeleteClickListener(final CouponsQueryAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        // The adapter's context must be the MyUserCoupons screen; with any other context the click
        // does nothing.
        if (this.adapter.mContext instanceof MyUserCoupons) {
            final MyUserCoupons myUserCoupons = (MyUserCoupons)this.adapter.mContext;
            final DialogBuilder message = DialogBuilder.createMessage(myUserCoupons.getString(R.string.coupon_cannot_delete),
                    myUserCoupons.getString(R.string.action_sure));
            // The dialog is stored in the screen's cannotDeleteDialog field, replacing any earlier
            // one, and CouponDialogListener receives its button events.
            myUserCoupons.cannotDeleteDialog = new ChoiceDialogBuilder().createDialog(myUserCoupons.context, message, new CouponDialogListener(myUserCoupons));
        }
    }
}
