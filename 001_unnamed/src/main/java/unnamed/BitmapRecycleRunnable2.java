package unnamed;

import android.graphics.Bitmap;

import com.ixratia.ucar.crop.CropImageActivity;

/**
 * Frees the cropped bitmap once the crop page has saved it and is closing.
 */
public final class BitmapRecycleRunnable2 implements Runnable {
    final CropImageActivity activity;
    final Bitmap bitmap;

    public BitmapRecycleRunnable2(CropImageActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // After recycle the bitmap can no longer be drawn, so no view may still reference it.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
