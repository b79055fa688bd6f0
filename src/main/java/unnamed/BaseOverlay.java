/*
 * Abstract base for Baidu overlays that also handle marker and polyline clicks: holds the map, the
 * OverlayOptions to draw and the Overlays already drawn.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOverlay implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {
    BaiduMap map = null;
    public List<OverlayOptions> options = null;
    List<Overlay> overlays = null;

    public BaseOverlay(final BaiduMap baiduMap) {
        super();
        this.map = baiduMap;
        // Both fields are still null when this body runs, so both lists are always created empty
        // here.
        if (null == this.options) this.options = new ArrayList<>();
        if (null == this.overlays) this.overlays = new ArrayList<>();
    }

}
