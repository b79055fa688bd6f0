/*
 * A presenter for a CouponsView whose one flag, isCouponEnabled, CouponNextPageCallback sets after
 * each page.
 */
package unnamed;

import android.content.Context;

public final class CouponBasePresenter<V extends CouponsView> extends BasePresenter<V> {
    public boolean isCouponEnabled;

    public CouponBasePresenter(Context context) {
        super(context);
    }
}
