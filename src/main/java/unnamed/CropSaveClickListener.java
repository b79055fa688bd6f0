/*
 * Save handler for the crop screen; it delegates to the activity's static cropImage with the held
 * activity.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.crop.CropImageActivity;

public class CropSaveClickListener implements View.OnClickListener {
    final CropImageActivity activity;

    public CropSaveClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CropImageActivity.cropImage(activity);
    }
}
