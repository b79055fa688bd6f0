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
public final class PoiResultWrapper2 implements PoiResult2 {
    static {
        ELibrary.getLibrary().i1("MTYz");
    }
    private PoiResult poiResult;
    private ReverseGeoCodeResult reverseGeoResult;

    public PoiResultWrapper2(final PoiResult result) {
        super();
        this.poiResult = result;
    }

    public PoiResultWrapper2(final ReverseGeoCodeResult result) {
        super();
        this.reverseGeoResult = result;
    }

    @Override
    public final ArrayList<PoiItem2> getPois() {
        List<PoiInfo> places = poiResult != null ? poiResult.getAllPoi()
                : reverseGeoResult != null ? reverseGeoResult.getPoiList() : null;
        ArrayList<PoiItem2> items = new ArrayList<PoiItem2>();
        if (places != null) {
            for (PoiInfo place : places) {
                items.add(new PoiInfoWrapper(place));
            }
        }
        return items;
    }
}
