package unnamed;

import android.graphics.Bitmap;

import com.lorvalix.homepage.activity.CustomIconActivity;

/**
 * Saves a bitmap to a path, then posts a follow-up task to the activity's handler.
 */
public final class CustomIconSaveRunnable implements Runnable {
    final CustomIconActivity activity;
    final Bitmap bitmap;
    final String path;
    final Runnable callback;

    public CustomIconSaveRunnable(CustomIconActivity activity, Bitmap bitmap, String path, Runnable callback) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Save failures are swallowed.
        try {
            CustomIconActivity.saveBitmap(this.activity, this.bitmap, this.path);
        } catch (Exception e) {
        } finally {
            // Posted in finally, so the follow-up runs whether or not the save succeeded.
            this.activity.handler.post(this.callback);
        }
    }
}
