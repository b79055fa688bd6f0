/*
 * Keeps a history of picked places for each city in preferences under "key_poi", as one JSON
 * object keyed by city id whose values are arrays of place objects. storeLocation reads that
 * object through emptyJson, rebuilds one city's array with the new place in front, and writes the
 * whole object back. parseLocation and toJson turn a NormalLocation into the eleven stored string
 * fields and back. clearLocations wipes the history of every city at once.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mode.NormalLocation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocationUtil {
    static {
        ELibrary.getLibrary().i1("NjQx");
    }

    public static void updateLocation(NormalLocation location) {
        
    }

    /** The picked place goes first in its city's recent places ("key_poi"), without repeats. */
    public static void storeLocation(NormalLocation location) {
        // Starts from everything stored, so the entries of other cities are written back
        // unchanged.
        JSONObject all = emptyJson();
        ArrayList<NormalLocation> list = new ArrayList<>();
        // The new place goes in first, so it ends up at index 0 of the city's array.
        list.add(location);
        // With no array stored for this city, optJSONArray gives null, the loop is skipped and
        // only the new place is kept.
        JSONArray stored = all.optJSONArray(location.cityId);
        for (int i = 0; stored != null && i < stored.length(); i++) {
            NormalLocation old = parseLocation(stored.optJSONObject(i));
            // Only copies of the new place are dropped. For example, stored [B, A, C] plus a newly
            // picked A becomes [A, B, C].
            if (!isSameLocation(old, location)) {
                list.add(old);
            }
        }
        try {
            // Replaces the city's earlier array as a whole.
            all.put(location.cityId, toJsonArray(list));
        } catch (org.json.JSONException e) {
            // JSONObject.put refuses a null city id with JSONException; in that case nothing is
            // written and the stored history stays as it was.
            return;
        }
        // The whole object is saved as text, which emptyJson parses back on the next store.
        PrefsUtils.putString("key_poi", all.toString());
    }

    /** Forgets the recent places of every city. */
    public static void clearLocations() {
        PrefsUtils.putString("key_poi", "");
    }

    public static ArrayList<NormalLocation> parseLocationHistory(String json) {
        return null;
    }

    public static void addLocation(NormalLocation location) {
        
    }

    public static void removeLocation(NormalLocation location) {
        
    }

    public static void selectLocation(NormalLocation location) {
        
    }

    /** The same place: same name at the same point. */
    public static boolean isSameLocation(NormalLocation a, NormalLocation b) {
        // Both places must be non-null. name, lat and lng are compared as strings with
        // TextUtils.equals, so two nulls match, while "39.9" and "39.90" do not.
        return a != null && b != null && android.text.TextUtils.equals(a.name, b.name)
                && android.text.TextUtils.equals(a.lat, b.lat) && android.text.TextUtils.equals(a.lng, b.lng);
    }

    public static ArrayList<NormalLocation> parseLocationList(String json) {
        return null;
    }

    /** The stored recent places by city id; an empty object when there are none. */
    public static JSONObject emptyJson() {
        try {
            // Stored text that does not parse as a JSON object is caught below and treated as an
            // empty history.
            return new JSONObject(PrefsUtils.getString("key_poi", ""));
        } catch (org.json.JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject buildLocationJson() {
        return null;
    }

    private static JSONObject buildEmptyLocation() {
        return null;
    }

    public static NormalLocation parseLocation(JSONObject json) {
        // A null entry, such as optJSONObject gives for an element that is not an object, yields
        // null rather than an empty place.
        if (json == null) {
            return null;
        }
        NormalLocation location = new NormalLocation();
        // optString fills a missing key with its default instead of null, so a partly stored place
        // still loads.
        location.name = json.optString("name");
        location.address = json.optString("address");
        location.lat = json.optString("lat");
        location.lng = json.optString("lng");
        location.city = json.optString("city");
        location.cityId = json.optString("cityId");
        location.cityPy = json.optString("cityPy");
        location.poiId = json.optString("poiId");
        location.addressId = json.optString("addressId");
        location.poiCityCode = json.optString("poiCityCode");
        location.typeDes = json.optString("typeDes");
        return location;
    }

    private static JSONObject toJson(NormalLocation location) {
        JSONObject json = new JSONObject();
        try {
            // Writes the same eleven keys that parseLocation reads. A field holding null is
            // removed by put and comes back with optString's default.
            json.put("name", location.name).put("address", location.address).put("lat", location.lat)
                    .put("lng", location.lng).put("city", location.city).put("cityId", location.cityId)
                    .put("cityPy", location.cityPy).put("poiId", location.poiId).put("addressId", location.addressId)
                    .put("poiCityCode", location.poiCityCode).put("typeDes", location.typeDes);
        } catch (org.json.JSONException e) {
            // Only non-finite numbers are refused, and these are all strings.
        }
        return json;
    }

    public static JSONArray toJsonArray(ArrayList<NormalLocation> locations) {
        // Keeps the list's order, so the most recent place stays first in the array.
        JSONArray array = new JSONArray();
        for (NormalLocation location : locations) {
            array.put(toJson(location));
        }
        return array;
    }
}
