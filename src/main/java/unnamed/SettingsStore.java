/*
 * Declares save and load of an OAuthToken for a Context; save does nothing and load returns null.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;

public final class SettingsStore {

    static {
        ELibrary.getLibrary().i1("ODU3");
    }

    public static void saveSettings(Context context, OAuthToken token) {

    }

    public static OAuthToken loadSettings(Context context) {

        return null;
    }
}
