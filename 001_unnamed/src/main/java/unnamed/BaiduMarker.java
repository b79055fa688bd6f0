package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.edog.ELibrary;

/**
 * Wraps a Baidu Marker together with the BaiduMap it belongs to.
 */
public final class BaiduMarker implements MapMarker {
    static {
        ELibrary.getLibrary().i1("MTQ3");
    }
    /**
     * The constructor always overwrites this null initialiser, so the field holds whatever was
     * passed, null included.
     */
    private Marker marker = null;
    private BaiduMap map;

    /**
     * Both references are stored as given. Neither is copied or checked.
     */
    public BaiduMarker(final Marker marker, final BaiduMap map) {
        super();
        this.marker = marker;
        this.map = map;
    }

    @Override
    public final void remove() {
    }

    @Override
    public final void destroy() {
    }


    @Override
    public final void setPosition(final CarInfo position) {
    }

    @Override
    public final CarInfo getPosition() {
        return null;
    }

    @Override
    public final void setIcon(final Bitmap bitmap) {
    }

    @Override
    public final void setInfoView(final View infoView) {
    }

    @Override
    public final void setAnchor(final float anchor, final float anchorV) {
    }

    @Override
    public final void setVisible(final boolean visible) {
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final void setToTop() {
    }
}
