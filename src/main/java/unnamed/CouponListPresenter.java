/*
 * A BasePresenter for coupon list views that adds one public field, the isRefreshing flag.
 */
package unnamed;

import android.content.Context;

public final class CouponListPresenter<V extends CouponListView> extends BasePresenter<V> {
    public boolean isRefreshing;

    public CouponListPresenter(Context context) {
        super(context);
    }
}
