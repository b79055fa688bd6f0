/*
 * Passes single-POI results through to the callback given at construction. A success arrives with
 * the item, its sub-POI list and the int, and an error arrives unchanged. It also holds the
 * service, a CarInfo and a type, each set once.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.minivolley.VolleyError;
import com.lorvalix.base.biz.szmapserver.SZZCMapLBSService;

import java.util.List;

public final class PoiResultForwarder implements LbsCallbacks.PoiSingleCallback {

    final SZZCMapLBSService service;
    final CarInfo carInfo;
    final int type;
    final LbsCallbacks.PoiSingleCallback callback;

    static {
        ELibrary.getLibrary().i1("OTk=");
    }

    public PoiResultForwarder(SZZCMapLBSService service, CarInfo carInfo, int type, LbsCallbacks.PoiSingleCallback callback) {
        this.service = service;
        this.carInfo = carInfo;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onSuccess(MapPoiItem poiItem, List<SubPoiInfo> infos, int i) {
        // The int goes on as received; it is not replaced by the stored type field.
        callback.onSuccess(poiItem, infos, i);
    }

    @Override
    public void onError(VolleyError error) {
        callback.onError(error);
    }
}
