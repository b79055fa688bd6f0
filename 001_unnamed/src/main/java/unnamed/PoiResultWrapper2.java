package unnamed;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.edog.ELibrary;

import java.util.ArrayList;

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
        return null;
    }
}
