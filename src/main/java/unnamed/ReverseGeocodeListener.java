/*
 * Handles a location service reply that carries an address and nearby POIs. The string response is
 * decrypted with AesUtil when the service's encrypt type is 1, and then parsed as JSON. On status
 * 0 the reply yields the first POI, filled with the addressComponent's area names, plus the list
 * of sub-POIs. Along the way it stores the reply's cp values on the service, and when the city
 * name maps to a positive city id, it saves that id on the service and in shared preferences.
 * Failures are reported through SZZCMapLBSService.reportError, and then the callback gets whatever
 * was parsed.
 */
package unnamed;

import android.content.Context;
import com.lorvalix.base.biz.szmapserver.SZZCMapLBSService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReverseGeocodeListener extends VolleyRequest.ResponseListener {

    final SZZCMapLBSService service;
    final LbsCallbacks.PoiSingleCallback callback;
    final String url;

    public ReverseGeocodeListener(SZZCMapLBSService service, String url, LbsCallbacks.PoiSingleCallback callback) {
        this.service = service;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        MapPoiItem poiItem = null;
        ArrayList<SubPoiInfo> subPois = null;
        // -1 reaches the callback when the reply could not be parsed far enough to read its
        // status.
        int status = -1;
        try {
            String json;
            try {
                // Only encrypt type 1 is decrypted; any other type is parsed as it arrived.
                json = SZZCMapLBSService.getEncryptType(service) == 1
                        ? AesUtil.decrypt(response, SZZCMapLBSService.getDecryptKey())
                        : response;
            } catch (Exception e) {
                // Fall back to the raw response when it cannot be decrypted
                SZZCMapLBSService.reportError(service, url, response, e.toString());
                json = response;
            }
            // A body that is not JSON throws here and lands in the outer catch with status still
            // -1, so the callback gets null, null and -1.
            JSONObject object = new JSONObject(json);
            status = object.optInt("status");
            // cp is first taken from the top level. On status 0, the result object's cp overrides
            // it, even when that value is empty, because optString returns "" for a missing key.
            SZZCMapLBSService.setCp(service, object.optString("cp"));
            // Any non-zero status skips parsing and is passed to the callback with a null item and
            // null sub-POIs.
            if (status == 0) {
                // A status 0 reply without a result or addressComponent object throws a
                // NullPointerException on the following lines, which the outer catch reports.
                JSONObject result = object.optJSONObject("result");
                SZZCMapLBSService.setCp(service, result.optString("cp"));
                result.optString("formatted_address");
                JSONObject addressComponent = result.optJSONObject("addressComponent");
                String adCode = addressComponent.optString("adcode");
                String city = addressComponent.optString("city");
                String cityCode = addressComponent.optString("citycode");
                String district = addressComponent.optString("district");
                String province = addressComponent.optString("province");
                addressComponent.optString("street");
                addressComponent.optString("streetnumber");
                // Example: a city name that lookupCityId maps to 0 or less leaves the stored city
                // id and the preference as they were.
                if (city != null && city.length() > 0) {
                    int cityId = SZZCMapLBSService.lookupCityId(city);
                    if (cityId > 0) {
                        SZZCMapLBSService.setCityId(service, cityId);
                        // commit writes synchronously, so the id is stored before the callback
                        // runs.
                        service.context.getSharedPreferences("SZZCLBSService", Context.MODE_PRIVATE).edit()
                                .putInt("iCityid", SZZCMapLBSService.getCityId(service)).commit();
                    }
                }
                MapPoiItem firstPoi = null;
                JSONArray pois = result.optJSONArray("pois");
                if (pois != null && pois.length() > 0) {
                    // Only the first POI is kept. Its area fields come from the reply's
                    // addressComponent, because parsePoi is given only the POI object.
                    firstPoi = SZZCMapLBSService.parsePoi(pois.getJSONObject(0));
                    firstPoi.setAdCode(adCode);
                    firstPoi.setAdName(district);
                    firstPoi.setProvinceName(province);
                    firstPoi.setCityName(city);
                    firstPoi.setCityCode(cityCode);
                }
                JSONArray subPoiArray = result.optJSONArray("subpois");
                // Sub-POIs are parsed in reply order; a malformed entry throws, and the catch
                // below discards the whole list.
                if (subPoiArray != null && subPoiArray.length() > 0) {
                    subPois = new ArrayList<>();
                    for (int i = 0; i < subPoiArray.length(); i++) {
                        JSONObject item = subPoiArray.getJSONObject(i);
                        SubPoiInfo info = new SubPoiInfo();
                        info.parseJson(item);
                        subPois.add(info);
                    }
                }
                // Assigned last, so an exception anywhere above leaves poiItem null even when the
                // first POI was already parsed.
                poiItem = firstPoi;
            }
        } catch (Exception e) {
            try {
                // Partly parsed sub-POIs are dropped, so the callback never receives a half-built
                // list.
                if (subPois != null) {
                    subPois.clear();
                    subPois = null;
                }
                SZZCMapLBSService.reportError(service, url, response, e.toString());
            } catch (Exception e1) {
                // A failure while reporting is itself reported once more; the callback follows
                // unless that second report throws too.
                SZZCMapLBSService.reportError(service, url, response, e1.toString());
            }
        }
        // Status 0 with no POIs gives a null item with status 0, and the sub-POIs stay null when
        // the reply has none.
        callback.onSuccess(poiItem, subPois, status);
    }
}
