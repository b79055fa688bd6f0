/*
 * A POI list callback that holds the location service, a CarInfo and the caller's list callback,
 * all fixed at construction. It can be passed wherever LbsCallbacks.PoiListCallback is expected.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.minivolley.VolleyError;
import com.lorvalix.base.biz.szmapserver.SZZCMapLBSService;

import java.util.List;

public final class PoiListForwarder implements LbsCallbacks.PoiListCallback {

    final SZZCMapLBSService service;
    final CarInfo carInfo;
    final LbsCallbacks.PoiListCallback callback;

    static {
        ELibrary.getLibrary().i1("MTA0");
    }

    public PoiListForwarder(SZZCMapLBSService service, CarInfo carInfo, LbsCallbacks.PoiListCallback callback) {
        this.service = service;
        this.carInfo = carInfo;
        this.callback = callback;
    }

    /**
     * The int is the page argument of PoiListCallback.onSuccess.
     */
    @Override
    public void onSuccess(List<MapPoiItem> items, List<SubPoiInfo> infos, int i) {

    }

    @Override
    public void onError(VolleyError error) {

    }
}
