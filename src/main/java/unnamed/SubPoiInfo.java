/*
 * Holds one sub-POI of a location service reply. parseJson fills it from one JSON object, reading
 * missing strings as empty and a missing distance as 0.
 */
package unnamed;

import com.edog.ELibrary;

import org.json.JSONObject;

public final class SubPoiInfo {

    public String name;
    private double distance;
    private String province;
    private String city;
    private String district;
    private String[] photoUrls = null;
    public String address;
    public String tag;
    public String typeCode;
    public double latitude;
    public double longitude;
    public String uid;
    public String phone;

    static {
        ELibrary.getLibrary().i1("MTA2");
    }

    public void parseJson(JSONObject obj) {
        // Keys as in a POI of the same reply (SZZCMapLBSService.parsePoi): location is "lng,lat".
        uid = obj.optString("id");
        name = obj.optString("name");
        address = obj.optString("address");
        tag = obj.optString("tag");
        typeCode = obj.optString("type");
        phone = obj.optString("tel");
        distance = obj.optDouble("distance", 0);
        province = obj.optString("province");
        city = obj.optString("city");
        district = obj.optString("district");
        // Example: "116.40,39.90" gives longitude 116.40 and latitude 39.90. An empty or one-part
        // location leaves both as they were, which is 0 on a fresh object.
        String[] location = obj.optString("location").split(",");
        if (location.length == 2) {
            // A non-numeric part throws NumberFormatException to the caller; in
            // ReverseGeocodeListener, that drops the whole sub-POI list.
            longitude = Double.parseDouble(location[0]);
            latitude = Double.parseDouble(location[1]);
        }
    }
}
