/*
 * Returns true only when external storage is mounted read-write; a read-only mount gives false.
 */
package unnamed;

import android.os.Environment;

public final class StorageUtils {

    private StorageUtils() {
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
