/*
 * Adapts an AMap Marker to the app's MapMarker interface. Positions convert between CarInfo and
 * LatLng, and images from a Bitmap or View into a BitmapDescriptor. Every call goes straight to
 * the wrapped marker.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.edog.ELibrary;

public final class MarkerWrapper implements MapMarker {
    /**
     * Set only by the constructor; a null marker makes every method throw.
     */
    private Marker marker = null;
    static {
        ELibrary.getLibrary().i1("MTIx");
    }

    public MarkerWrapper(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void remove() {
        marker.remove();
    }

    @Override
    public void destroy() {
        marker.destroy();
    }

    @Override
    public void setPosition(CarInfo point) {
        // Copies CarInfo's latitude and longitude fields into a new LatLng.
        marker.setPosition(new LatLng(point.latitude, point.longitude));
    }

    @Override
    public CarInfo getPosition() {
        // Returns a new GeoPoint on each call, copied from the marker's LatLng, so changing it
        // does not move the marker.
        return new GeoPoint(marker.getPosition());
    }

    @Override
    public void setIcon(Bitmap icon) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
    }

    @Override
    public void setInfoView(View view) {
        // The view is drawn as the marker's image.
        marker.setIcon(BitmapDescriptorFactory.fromView(view));
    }

    @Override
    public void setAnchor(float x, float y) {
        marker.setAnchor(x, y);
    }

    @Override
    public void setVisible(boolean visible) {
        marker.setVisible(visible);
    }

    @Override
    public boolean isVisible() {
        return marker.isVisible();
    }

    @Override
    public void setToTop() {
        marker.setToTop();
    }
}
