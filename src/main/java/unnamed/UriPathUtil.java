package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.edog.ELibrary;

public final class UriPathUtil {
    /**
     * The file path a content uri stands for (its media data column), or null when the provider
     * gives none; callers handle null.
     */
    public static String resolveUriPath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
	
    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjU5");
    }
}
