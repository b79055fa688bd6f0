/*
 * Holds one lazily created wrapper around SharedPreferences and reads the stored uid and token
 * from it, returning "" when a key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's uid and token, kept in the "user_store" preferences.
 */
public final class UserStore {
    private static UserStore instance;
    private final SharedPreferences prefs;

    private UserStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("user_store", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the first caller's
     * application context is kept, and later callers' contexts are ignored.
     */
    public static synchronized UserStore getInstance(Context context) {
        if (instance == null) {
            instance = new UserStore(context);
        }
        return instance;
    }

    public final String getUid() {
        return prefs.getString("uid", "");
    }

    public final String getToken() {
        return prefs.getString("token", "");
    }
}
