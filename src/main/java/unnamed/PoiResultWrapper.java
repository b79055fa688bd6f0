/*
 * Adapts an AMap PoiResult to the app's MapPoiResult, handing out its places as MapPoiItem
 * wrappers.
 */
package unnamed;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.edog.ELibrary;

import java.util.ArrayList;

/**
 * poi返回统一封装类
 */
public final class PoiResultWrapper implements MapPoiResult {

    private PoiResult poiResult;
    static {
        ELibrary.getLibrary().i1("MTQw");
    }

    public PoiResultWrapper(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    @Override
    public ArrayList<MapPoiItem> getPois() {
        ArrayList<MapPoiItem> items = new ArrayList<MapPoiItem>();
        // A null result or null list gives an empty list, never null. Each call builds a new list
        // of new wrappers around the same PoiItem objects.
        if (poiResult != null && poiResult.getPois() != null) {
            for (PoiItem item : poiResult.getPois()) {
                items.add(new PoiItemWrapper(item));
            }
        }
        return items;
    }
}
