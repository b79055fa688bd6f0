/*
 * Click listener for a whole coupon row; it has the same effect as CouponDetailClickListener,
 * passing its coupon to onCouponClick.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

class CouponShowClickListener implements View.OnClickListener {
    final CouponsQueryAdapter adapter;

    final CouponsEntry entry;

    CouponShowClickListener(final CouponsQueryAdapter adapter, final CouponsEntry entry) {
        super();
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(final View view) {
        // Only a MyUserCoupons context handles the click; otherwise nothing happens.
        if (this.adapter.mContext instanceof MyUserCoupons) {
            ((MyUserCoupons)this.adapter.mContext).onCouponClick(this.entry);
        }
    }
}
