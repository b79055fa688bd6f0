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

    private static void clearFlags() {
    }

    public static boolean isFlagged(String str) {
        return false;
    }

    static void setFlag(String str, boolean z) {
    }

    public static ArrayList<String> getFlagNames() {
        return null;
    }
}
