/*
 * Saves a bitmap through the crop activity, then posts the callback to that activity's handler so
 * that it runs on the handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ixratia.ucar.crop.CropImageActivity;

public final class CropSaveRunnable implements Runnable {
    final CropImageActivity activity;
    final Bitmap bitmap;
    final Runnable callback;

    public CropSaveRunnable(CropImageActivity activity, Bitmap bitmap, Runnable callback) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The finally block posts the callback whether or not saving throws; the return in catch
        // does not skip it, and the exception is discarded.
        try {
            CropImageActivity.saveBitmap(activity, bitmap);
        } catch (Exception e) {
            return;
        } finally {
            CropImageActivity.getHandler(activity).post(callback);
        }
    }
}
