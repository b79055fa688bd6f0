package unnamed;

import android.graphics.Bitmap;

import com.ixratia.ucar.crop.CropImageActivity;

/**
 * Frees the cropped bitmap once the crop page has saved it and is closing (CropBitmapRecycleRunnable).
 */
public final class CropSavedBitmapRecycleRunnable extends CropBitmapRecycleRunnable {

    public CropSavedBitmapRecycleRunnable(CropImageActivity activity, Bitmap bitmap) {
        super(activity, bitmap);
    }
}
