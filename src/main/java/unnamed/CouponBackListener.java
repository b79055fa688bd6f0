/*
 * Back button listener: each click pops the coupon description fragment it was built with.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.fragment.CouponDescFragment;

/**
 * Closes the coupon description.
 */
public final class CouponBackListener implements View.OnClickListener {
    final CouponDescFragment owner;

    public CouponBackListener(CouponDescFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.popSelf();
    }
}
