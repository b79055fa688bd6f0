package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

/**
 * 优惠券项请求回调函数
 */
public final class CouponEntryCallback extends MapiCallback<HttpMapiResponse<?>> {

    static {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("Nzcz");
    }

    /**
     * Holds the screen and the coupon entry the request was made for.
     */
    final MyUserCoupons coupons;
    final CouponsEntry entry;

    /**
     * Constructor of CouponEntryCallback
     * @param activity reference of MyUserCoupons
     * @param couponEntry CouponsEntry
     */
    public CouponEntryCallback(final MyUserCoupons activity, final CouponsEntry couponEntry) {
        this.coupons = activity;
        this.entry = couponEntry;
    }

    /**
     * The wildcard response type means no body type is assumed: success alone removes the
     * deleted coupon from the list. Returns false regardless of the response.
     */
    @Override
    public final boolean success(final HttpMapiResponse<?> response) {
        this.coupons.onCouponDeleted(this.entry);
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean failure(final boolean networkError, final Object errorObj) {
        return false;
    }
}
