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

    public CustomIconSaveRunnable(CustomIconActivity paramCustomIconActivity, Bitmap paramBitmap, String paramString, Runnable paramRunnable) {
        this.activity = paramCustomIconActivity;
        this.bitmap = paramBitmap;
        this.path = paramString;
        this.callback = paramRunnable;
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
