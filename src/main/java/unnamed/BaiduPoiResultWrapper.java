/*
 * Converts a Baidu POI search or reverse-geocode result into the app's list of MapPoiItem,
 * wrapping each PoiInfo in a PoiInfoWrapper.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps either a POI search result or a reverse-geocode result. Each constructor sets one field
 * and leaves the other null.
 */
public final class BaiduPoiResultWrapper implements MapPoiResult {
    static {
        ELibrary.getLibrary().i1("MTYz");
    }
    private PoiResult poiResult;
    private ReverseGeoCodeResult reverseGeoResult;

    public BaiduPoiResultWrapper(final PoiResult result) {
        super();
        this.poiResult = result;
    }

    public BaiduPoiResultWrapper(final ReverseGeoCodeResult result) {
        super();
        this.reverseGeoResult = result;
    }

    @Override
    public final ArrayList<MapPoiItem> getPois() {
        // The POI search result wins when it is set; otherwise the reverse-geocode list is used.
        // When neither is set, or the chosen list is null, the method returns an empty list rather
        // than null.
        List<PoiInfo> places = poiResult != null ? poiResult.getAllPoi()
                : reverseGeoResult != null ? reverseGeoResult.getPoiList() : null;
        ArrayList<MapPoiItem> items = new ArrayList<MapPoiItem>();
        if (places != null) {
            // Items keep the SDK's order, one item per PoiInfo.
            for (PoiInfo place : places) {
                items.add(new PoiInfoWrapper(place));
            }
        }
        return items;
    }
}
