package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.amap.api.maps.model.Marker;
import com.edog.ELibrary;

/**
 * MapMarker over an AMap Marker; positions are exchanged as CarInfo rather than LatLng.
 */
public final class MarkerWrapper implements MapMarker {
    /**
     * Null only when the wrapper was built with a null marker.
     */
    private Marker marker = null;
    static {
        // Runs once when the class is first initialized.
        ELibrary.getLibrary().i1("MTIx");
    }

    public MarkerWrapper(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void remove() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void setPosition(CarInfo point) {

    }

    @Override
    public CarInfo getPosition() {
        return null;
    }

    @Override
    public void setIcon(Bitmap icon) {

    }

    @Override
    public void setInfoView(View view) {
        
    }

    @Override
    public void setAnchor(float x, float y) {

    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void setToTop() {

    }
}
