package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.szmapserver.SZZCMapLBSService;

/**
 * Search listener for MapPoiSearch results that holds the service and a list callback, both set
 * once.
 */
public final class ListResultAdapter implements MapPoiSearch.OnPoiSearchListener {

    final SZZCMapLBSService service;
    final LbsCallbacks.PoiListCallback callback;

    static {
        ELibrary.getLibrary().i1("MTA1");
    }

    public ListResultAdapter(SZZCMapLBSService service, LbsCallbacks.PoiListCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onPoiSearched(MapPoiResult poiResult, int i) {

    }
}
