package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mode.NormalLocation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers for NormalLocation values and their org.json forms; the class has no instance
 * state, so callers need no instance.
 */
public final class LocationUtil {
    static {
        // Runs once, when the class first loads, before any static helper executes.
        ELibrary.getLibrary().i1("NjQx");
    }

    public static void updateLocation(NormalLocation location) {
        
    }

    public static void storeLocation(NormalLocation location) {
        
    }

    public static void clearLocations() {
        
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

    public static boolean isSameLocation(NormalLocation a, NormalLocation b) {
        return false;
    }

    public static ArrayList<NormalLocation> parseLocationList(String json) {
        return null;
    }

    public static JSONObject emptyJson() {
        return null;
    }

    public static JSONObject buildLocationJson() {
        return null;
    }

    private static JSONObject buildEmptyLocation() {
        return null;
    }

    public static NormalLocation parseLocation(JSONObject json) {
        return null;
    }

    private static JSONObject toJson(NormalLocation location) {
        return null;
    }

    public static JSONArray toJsonArray(ArrayList<NormalLocation> locations) {
        return null;
    }
}
