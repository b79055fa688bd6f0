package unnamed;

import android.graphics.Bitmap;

import com.ixratia.ucar.crop.CropImageActivity;

/**
 * Frees the cropped bitmap once the crop page has saved it and is closing (CropBitmapRecycleRunnable).
 */
public final class BitmapRecycleRunnable2 extends CropBitmapRecycleRunnable {

    public BitmapRecycleRunnable2(CropImageActivity activity, Bitmap bitmap) {
        super(activity, bitmap);
    }
}
