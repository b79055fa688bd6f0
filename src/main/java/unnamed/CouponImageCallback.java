/*
 * Bitmap callback holding a CouponsQueryAdapter and a LinearLayout; onBitmapLoaded and onLoadStart
 * both have empty bodies, so neither event changes the layout.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.edog.ELibrary;

final class CouponImageCallback extends BitmapCallbackAdapter {
    final CouponsQueryAdapter adapter;

    final LinearLayout layout;

    static {
        ELibrary.getLibrary().i1("Nzk5");
    }

    CouponImageCallback(final CouponsQueryAdapter adapter, final LinearLayout layout) {
        super();
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap) {
    }

    @Override
    public final void onLoadStart() {
    }
}
