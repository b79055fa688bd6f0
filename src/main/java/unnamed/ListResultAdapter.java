package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.szmapserver.SZZCMapLBSService;

/**
 * Search listener for PoiSearch2 results that holds the service and a list callback, both set
 * once.
 */
public final class ListResultAdapter implements PoiSearch2.OnPoiSearchListener {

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
    public void onPoiSearched(PoiResult2 poiResult, int i) {

    }
}
