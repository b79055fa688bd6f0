package unnamed;

import android.graphics.Bitmap;

import com.lorvalix.homepage.activity.CustomIconActivity;

/**
 * Frees a bitmap's pixels later, through a posted task.
 */
public final class BitmapRecycleRunnable implements Runnable {
    final CustomIconActivity activity;
    final Bitmap bitmap;

    public BitmapRecycleRunnable(CustomIconActivity paramCustomIconActivity, Bitmap paramBitmap) {
        this.activity = paramCustomIconActivity;
        this.bitmap = paramBitmap;
    }

    @Override
    public final void run() {
        // After recycle the bitmap can no longer be drawn, so no view may still reference it.
        this.bitmap.recycle();
    }
}
