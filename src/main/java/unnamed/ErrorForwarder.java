/*
 * Adapts the request library's error listener to a single-POI callback. Each error response that
 * reaches onErrorResponse is handed unchanged to the callback given at construction, and the
 * service is held alongside it.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.minivolley.VolleyError;
import com.lorvalix.base.biz.szmapserver.SZZCMapLBSService;

public final class ErrorForwarder implements VolleyRequest.ErrorListener {

    final SZZCMapLBSService service;
    final LbsCallbacks.PoiSingleCallback callback;

    static {
        ELibrary.getLibrary().i1("MTAx");
    }

    public ErrorForwarder(SZZCMapLBSService service, LbsCallbacks.PoiSingleCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
