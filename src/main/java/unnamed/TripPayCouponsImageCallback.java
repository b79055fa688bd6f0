/*
 * Bitmap callback that holds a coupon adapter and a layout. onBitmapLoaded and onLoadStart both
 * have empty bodies, so a load that starts or finishes changes nothing on screen.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.edog.ELibrary;

final class TripPayCouponsImageCallback extends BitmapCallbackAdapter
{
    final LinearLayout layout;
    final TripPayCouponsAdapter adapter;

    static
    {
        ELibrary.getLibrary().i1("NzA0");
    }

    TripPayCouponsImageCallback(TripPayCouponsAdapter adapter, LinearLayout linearlayout)
    {
        this.adapter = adapter;
        layout = linearlayout;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap)
    {
    	
    }

    @Override
    public final void onLoadStart()
    {
    }
}
