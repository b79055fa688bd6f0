/*
 * Cancel handler for the crop screen: reports RESULT_CANCELED to the caller and closes the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.ixratia.ucar.crop.CropImageActivity;

public class CropCancelClickListener implements View.OnClickListener {
    final CropImageActivity activity;

    public CropCancelClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result is set before finish so that the caller receives it.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
