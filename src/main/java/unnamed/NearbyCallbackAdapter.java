package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.szmapserver.SZZCMapLBSService;

/**
 * Search listener for PoiSearch2 results that holds the service and a single-POI callback, both
 * set once.
 */
public final class NearbyCallbackAdapter implements PoiSearch2.OnPoiSearchListener {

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
    public void onPoiSearched(PoiResult2 poiResult, int i) {

    }
}
