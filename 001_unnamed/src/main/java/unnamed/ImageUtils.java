package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.edog.ELibrary;

/**
 * Bitmap scaling helpers. One scales by a screen density factor, the other to a pixel size.
 */
public final class ImageUtils {
    static {
        ELibrary.getLibrary().i1("MTcz");
    }

    public static float getDensity(Context context) {
        return 0;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float density) {
        return null;
    }

    public static Bitmap scaleBitmapToSize(Bitmap icon, int px) {
        return null;
    }

}
