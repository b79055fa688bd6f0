package unnamed;

import android.graphics.Bitmap;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;

/**
 * 优惠券图片加载回调
 */
public final class CouponsImageCallback extends BitmapCallbackAdapter {

    static {
        ELibrary.getLibrary().i1("Nzcy");
    }

    /**
     * Kept for the bitmap callbacks: the loaded bitmap becomes the screen's banner; a null one
     * changes nothing.
     */
    final MyUserCoupons coupons;

    /**
     * Constructor of CouponsImageCallback
     * @param activity reference of MyUserCoupons
     */
    public CouponsImageCallback(final MyUserCoupons activity) {
        this.coupons = activity;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitMap) {
        this.coupons.showBanner(bitMap);
    }

    @Override
    public final void onLoadStart() {
    }
}
