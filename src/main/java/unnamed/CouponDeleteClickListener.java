/*
 * Click listener bound to one coupon. On the MyUserCoupons screen it opens a two-button dialog
 * asking whether to delete that coupon, and hands the answer to CouponDeleteDialogListener
 * together with the entry.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;
import com.ixratia.ucar.pilot.R;

class CouponDeleteClickListener implements View.OnClickListener {
    final CouponsQueryAdapter adapter;

    final CouponsEntry entry;

    CouponDeleteClickListener(final CouponsQueryAdapter adapter, final CouponsEntry entry) {
        super();
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(final View view) {
        // Only a MyUserCoupons context gets the dialog; any other context ignores the click.
        if (this.adapter.mContext instanceof MyUserCoupons) {
            final MyUserCoupons myUserCoupons = (MyUserCoupons)this.adapter.mContext;
            final CouponsEntry entry = this.entry;
            final DialogBuilder twoButtons = DialogBuilder.createTwoButtons(myUserCoupons.getString(R.string.coupon_delete_query),
                    myUserCoupons.getString(R.string.no_delete), myUserCoupons.getString(R.string.yes_delete));
            // Stored in deleteDialog. The entry was fixed when the listener was made, so the
            // dialog acts on the coupon of the row that was clicked even if that row is recycled
            // later.
            myUserCoupons.deleteDialog = new ChoiceDialogBuilder().createDialog(myUserCoupons.context, twoButtons, new CouponDeleteDialogListener(myUserCoupons, entry));
        }
    }
}
