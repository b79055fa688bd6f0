/*
 * Ends a crop save: closes the progress dialog and frees the bitmap, with a guard for each.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

import com.ixratia.ucar.crop.CropImageActivity;

public final class CropDismissRunnable implements Runnable {
    final CropImageActivity activity;
    final ProgressDialog dialog;
    final Bitmap bitmap;

    public CropDismissRunnable(CropImageActivity activity, ProgressDialog dialog, Bitmap bitmap) {
        this.activity = activity;
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The dialog is dismissed only while it still has a window.
        if (dialog.getWindow() != null) {
            dialog.dismiss();
        }
        // If the bitmap is null or already recycled, this step does nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
