package unnamed;

import android.content.Context;
import android.net.Uri;

import com.edog.ELibrary;

public final class UriPathUtil {
    /**
     * Returns null for every context and uri, so callers must handle null.
     */
    public static String resolveUriPath(Context context, Uri uri) {
        return null;
    }
	
    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjU5");
    }
}
