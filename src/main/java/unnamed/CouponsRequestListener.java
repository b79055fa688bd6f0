package unnamed;

import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;

/**
 * 优惠券结果回调
 */
public final class CouponsRequestListener implements ResultCallback {

    final MyUserCoupons coupons;

    /**
     * Constructor of CouponsRequestListener
     * @param activity reference of MyUserCoupons
     */
    public CouponsRequestListener(final MyUserCoupons activity) {
        this.coupons = activity;
    }

    /**
     * obj is not read, so null and non-null results are handled alike.
     */
    @Override
    public final void onResult(final Object obj) {
    }
}
