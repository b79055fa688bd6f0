/*
 * Wraps one Baidu Marker for the app's MapMarker interface, forwarding position, icon, anchor,
 * visibility and z-order calls to it and turning CarInfo points, Bitmaps and Views into Baidu
 * types on the way in. The BaiduMap it was added to is stored alongside it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.edog.ELibrary;

public final class BaiduMarker implements MapMarker {
    static {
        ELibrary.getLibrary().i1("MTQ3");
    }
    private Marker marker = null;
    private BaiduMap map;

    public BaiduMarker(final Marker marker, final BaiduMap map) {
        super();
        this.marker = marker;
        this.map = map;
    }

    @Override
    public final void remove() {
        // remove and destroy both call Marker.remove, so either one takes the marker off the map.
        marker.remove();
    }

    @Override
    public final void destroy() {
        // Takes the marker off the map it was added to.
        marker.remove();
    }


    @Override
    public final void setPosition(final CarInfo position) {
        marker.setPosition(new LatLng(position.latitude, position.longitude));
    }

    @Override
    public final CarInfo getPosition() {
        // Builds a new BaiduLatLng holding copied doubles on each call, so changing the result
        // does not move the marker.
        return new BaiduLatLng(marker.getPosition());
    }

    @Override
    public final void setIcon(final Bitmap bitmap) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    @Override
    public final void setInfoView(final View infoView) {
        // The view is drawn as the marker's image.
        marker.setIcon(BitmapDescriptorFactory.fromView(infoView));
    }

    @Override
    public final void setAnchor(final float anchor, final float anchorV) {
        marker.setAnchor(anchor, anchorV);
    }

    @Override
    public final void setVisible(final boolean visible) {
        marker.setVisible(visible);
    }

    @Override
    public final boolean isVisible() {
        return marker.isVisible();
    }

    @Override
    public final void setToTop() {
        marker.setToTop();
    }
}
