/*
 * Passes a coupon-list response to the coupons screen: present content goes to showCoupons, while
 * a null content or a request failure calls onLoadFailed. Both outcomes return false, and a
 * loading indicator is requested.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;
import com.lorvalix.biz.mine.wallet.response.CouponAllListResponse;

/**
 * 优惠券列表请求回调函数
 */
public final class CouponListCallback extends MapiCallback<HttpMapiResponse<CouponAllListResponse>> {

    static {
        ELibrary.getLibrary().i1("Nzc3");
    }

    final MyUserCoupons coupons;

    /**
     * Constructor of CouponListCallback
     * @param activity reference of MyUserCoupons
     */
    public CouponListCallback(final MyUserCoupons activity) {
        this.coupons = activity;
    }

    /**
     * Shows the page on the coupons screen; returns false whatever the response holds.
     */
    @Override
    public final boolean success(final HttpMapiResponse<CouponAllListResponse> response) {
        // A non-null content with zero coupons still goes to showCoupons; only a null content
        // counts as a failed load.
        if (response.getContent() != null) {
            this.coupons.showCoupons(response.getContent());
        } else {
            this.coupons.onLoadFailed();
        }
        return false;
    }

    @Override
    public final boolean isShowLoading() {
        return true;
    }

    @Override
    public final boolean failure(final boolean networkError, final Object obj) {
        // networkError and obj are ignored, so network and server failures are handled alike.
        this.coupons.onLoadFailed();
        return false;
    }
}
