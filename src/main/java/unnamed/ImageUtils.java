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
        return context.getResources().getDisplayMetrics().density;
    }

    /** The bitmap scaled by the factor in both directions. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float density) {
        if (bitmap == null) {
            return null;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * density));
        int height = Math.max(1, Math.round(bitmap.getHeight() * density));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The icon scaled to px pixels wide, its height in proportion. */
    public static Bitmap scaleBitmapToSize(Bitmap icon, int px) {
        if (icon == null || icon.getWidth() == 0) {
            return null;
        }
        return scaleBitmap(icon, (float) px / icon.getWidth());
    }

}
