package unnamed;

import android.content.Context;

import com.edog.ELibrary;

/**
 * Holds the context used to get the session id.
 */
public final class SessionHelper {
    private Context context;

    static {
        ELibrary.getLibrary().i1("NjQ5");
    }

    public SessionHelper(Context context) {
        this.context = context;
    }

    /** The app's version as the about page shows it. */
    public final String getSessionId() {
        return AppUtils.getPackageInfo(context).versionName;
    }
}
