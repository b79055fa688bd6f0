package unnamed;

import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.HashMap;

public final class BooleanFlagStore {
    public static HashMap<String, Boolean> flagCache;
    private static HashMap<String, Boolean> pendingFlags;

    static {
        ELibrary.getLibrary().i1("NjQ=");
    }

    /**
     * The gatekeeper switches the app asks for at start.
     */
    private static final String[] FLAG_NAMES = {"Android_GateKeeper_Use_NewPush", "Android_GateKeeper_Use_HTTPS",
            "Android_GateKeeper_NormalUse_HTTPS", "Android_GateKeeper_AutoZoom_PickUpCustom",
            "Android_Monitor_Use_Eventname"};

    private static void clearFlags() {
        for (String name : FLAG_NAMES) {
            PrefsUtils.remove("gatekeeper_" + name);
        }
        flagCache = null;
    }

    /**
     * The switch's state as last stored from the gatekeeper; off when never stored.
     */
    public static boolean isFlagged(String str) {
        return PrefsUtils.getBoolean("gatekeeper_" + str, false);
    }

    /**
     * Stores a switch's state, and updates the cache when it is loaded.
     */
    static void setFlag(String str, boolean z) {
        PrefsUtils.putBoolean("gatekeeper_" + str, z);
        if (flagCache != null) {
            flagCache.put(str, z);
        }
    }

    public static ArrayList<String> getFlagNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (String name : FLAG_NAMES) {
            names.add(name);
        }
        return names;
    }
}
