/*
 * A string request bound to a location service instance. The constructor passes the url and both
 * listeners to StringRequest with a byte flag of 0, and keeps the service for the overrides below.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.minivolley.AuthFailureError;
import com.ixratia.minivolley.NetworkResponse;
import com.lorvalix.base.biz.szmapserver.SZZCMapLBSService;

import java.util.Map;

public final class LbsRawRequest extends StringRequest {

    /**
     * The service this request was created for; set once at construction.
     */
    final SZZCMapLBSService service;

    static {
        ELibrary.getLibrary().i1("OTg=");
    }

    public LbsRawRequest(SZZCMapLBSService service, String url, VolleyRequest.ResponseListener listener, VolleyRequest.ErrorListener errorListener) {
        super(url, listener, errorListener, (byte) 0);
        this.service = service;
    }

    @Override
    protected VolleyRequest<String> parseNetworkResponse(NetworkResponse response) {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return null;
    }
}
