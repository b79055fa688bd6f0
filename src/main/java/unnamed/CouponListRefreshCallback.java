/*
 * Behaves exactly like CouponListCallback: non-null content is passed to showCoupons, null content
 * and failures call onLoadFailed, success and failure return false, and a loading indicator is
 * requested.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;
import com.lorvalix.biz.mine.wallet.response.CouponAllListResponse;

/**
 * 优惠券列表请求回调函数
 */
public final class CouponListRefreshCallback extends MapiCallback<HttpMapiResponse<CouponAllListResponse>> {

    static {
        ELibrary.getLibrary().i1("Nzc5");
    }

    final MyUserCoupons coupons;

    /**
     * Constructor of CouponListRefreshCallback
     * @param activity reference of MyUserCoupons
     */
    public CouponListRefreshCallback(final MyUserCoupons activity) {
        this.coupons = activity;
    }

    /**
     * Shows the reloaded first page; returns false for every response.
     */
    @Override
    public final boolean success(final HttpMapiResponse<CouponAllListResponse> response) {
        // A null body counts as a failed load, so the screen takes the same path as on a network
        // error.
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
        // The error flag and object are not inspected.
        this.coupons.onLoadFailed();
        return false;
    }
}
