package unnamed;

import android.database.Cursor;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream, cursor and cache-folder helpers.
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ex) {
                LogUtils.logErrorWithThrowable(ex.getMessage(), ex);
            }
        }
    }

    public static void close(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable ex) {
                LogUtils.logErrorWithThrowable(ex.getMessage(), ex);
            }
        }
    }

    /**
     * Copies until the input ends and flushes. False when reading or writing fails; neither
     * stream is closed here.
     */
    public static boolean copy(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException ex) {
            LogUtils.logErrorWithThrowable(ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * Creates the folder if needed and puts an empty .nomedia file in it, so the media scanner
     * skips cached images.
     */
    public static void ensureNoMediaFile(File dir) {
        if (dir == null) {
            return;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File noMedia = new File(dir, ".nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException ex) {
                LogUtils.logErrorWithThrowable(ex.getMessage(), ex);
            }
        }
    }
}
