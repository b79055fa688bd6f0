package com.lorvalix.base.biz.szmapserver;

import android.content.Context;
import android.text.TextUtils;

import com.lorvalix.base.application.PilotApp;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import com.lorvalix.base.network.RequestUnit;

import unnamed.CarInfo;
import unnamed.City;
import unnamed.CityManager;
import unnamed.ErrorForwarder;
import unnamed.ImageLoader;
import unnamed.LbsCallbacks;
import unnamed.LatLonPointWrapper;
import unnamed.LogUtils;
import unnamed.MapPoiItem;
import unnamed.PoiItemWrapper;
import unnamed.PoiResultForwarder;
import unnamed.ReverseGeocodeListener;
import unnamed.ServiceLocator;
import unnamed.StringRequest;

/**
 * The app's own location service (reverse geocoding and POI searches on LBS_URL, see
 * LBSURLCenter): the state its replies leave behind, the last cp and located city id.
 */
public final class SZZCMapLBSService {
    private static SZZCMapLBSService instance;

    public final Context context;
    private String cp = "";
    private int cityId;
    /**
     * 1 when the replies come encrypted, as the isEntrypt setting says.
     */
    private final int encryptType;

    private SZZCMapLBSService(Context context) {
        this.context = context;
        this.encryptType = PilotApp.isEntrypt() ? 1 : 0;
        this.cityId = context.getSharedPreferences("SZZCLBSService", Context.MODE_PRIVATE).getInt("iCityid", 0);
    }

    public static synchronized SZZCMapLBSService getInstance() {
        if (instance == null) {
            instance = new SZZCMapLBSService(ImageLoader.getContext());
        }
        return instance;
    }

    public static int getEncryptType(SZZCMapLBSService service) {
        return service.encryptType;
    }

    /**
     * Key of the encrypted replies, the system property ucar.lbs.key.
     */
    public static String getDecryptKey() {
        return System.getProperty("ucar.lbs.key", "ucar.lbs.key.001");
    }

    public static void setCp(SZZCMapLBSService service, String cp) {
        service.cp = cp;
    }

    public static void setCityId(SZZCMapLBSService service, int cityId) {
        service.cityId = cityId;
    }

    public static int getCityId(SZZCMapLBSService service) {
        return service.cityId;
    }

    /**
     * Id of the base-data city whose name the given name starts with ("北京市" matches "北京"); 0
     * when there is none.
     */
    public static int lookupCityId(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return 0;
        }
        List<City> cities = CityManager.CityManagerHolder.getInstance().getAllCities();
        if (cities != null) {
            for (City city : cities) {
                if (city != null && !TextUtils.isEmpty(city.cityName) && cityName.startsWith(city.cityName)) {
                    return city.cityId;
                }
            }
        }
        return 0;
    }

    /**
     * One POI of a reply: {"id","name","address","location":"lng,lat","distance","tel","type",
     * "direction"}.
     */
    public static MapPoiItem parsePoi(JSONObject json) {
        double lat = 0;
        double lng = 0;
        String location = json.optString("location");
        int comma = location.indexOf(',');
        if (comma > 0) {
            try {
                lng = Double.parseDouble(location.substring(0, comma));
                lat = Double.parseDouble(location.substring(comma + 1));
            } catch (NumberFormatException e) {
                LogUtils.logErrorWithThrowable(e.getMessage(), e);
            }
        }
        MapPoiItem poi = new PoiItemWrapper(json.optString("id"), new LatLonPointWrapper(lat, lng),
                json.optString("name"), json.optString("address"));
        poi.setDistance(json.optInt("distance"));
        poi.setTel(json.optString("tel"));
        poi.setTypeDes(json.optString("type"));
        poi.setDirection(json.optString("direction"));
        return poi;
    }

    /**
     * Reverse-geocodes the point on LBS_URL: the first POI and the sub-POIs (recommended pick-up
     * points) of the reply reach the callback, with the reply's status; a failed request reaches
     * its onError. The last cp goes along when there is one.
     */
    public final void regeocode(CarInfo point, int type, LbsCallbacks.PoiSingleCallback callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("lat", point.latitude);
        params.put("lng", point.longitude);
        if (!TextUtils.isEmpty(cp)) {
            params.put("cp", cp);
        }
        String url = new LBSURLCenter().buildRegeoUrl(params);
        PoiResultForwarder forwarder = new PoiResultForwarder(this, point, type, callback);
        StringRequest request = new StringRequest(url, new ReverseGeocodeListener(this, url, forwarder),
                new ErrorForwarder(this, forwarder), (byte) 0);
        RequestUnit.QueueHolder.getInstance(context).requestQueue.add(request);
    }

    /**
     * Reports a reply that could not be read to the monitor, with its url and text.
     */
    public static void reportError(SZZCMapLBSService service, String url, String response, String error) {
        LogUtils.logError("LBS error " + error + " url=" + url);
        ServiceLocator.getWalletService().reportEvent(service.context, "lbs_response_error", url + " " + error);
    }
}
