package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.szmapserver.SZZCMapLBSService;

/**
 * Search listener for MapPoiSearch results that holds the service and a single-POI callback, both
 * set once.
 */
public final class NearbyCallbackAdapter implements MapPoiSearch.OnPoiSearchListener {

    final SZZCMapLBSService service;
    final LbsCallbacks.PoiSingleCallback callback;

    static {
        ELibrary.getLibrary().i1("MTAw");
    }

    public NearbyCallbackAdapter(SZZCMapLBSService service, LbsCallbacks.PoiSingleCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onPoiSearched(MapPoiResult poiResult, int i) {

    }
}
