/*
 * Frees the given bitmap's pixel memory when run; the crop activity is only held as a reference.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ixratia.ucar.crop.CropImageActivity;

public class CropBitmapRecycleRunnable implements Runnable {
    final CropImageActivity activity;
    final Bitmap bitmap;

    public CropBitmapRecycleRunnable(CropImageActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The guards make a null bitmap or a second run a no-op.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
