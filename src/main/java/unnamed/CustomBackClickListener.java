/*
 * Back handler for the icon management screen; it closes the activity without setting a result.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.custom.CustomManageActivity;

public class CustomBackClickListener implements View.OnClickListener {
    final CustomManageActivity activity;

    public CustomBackClickListener(CustomManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
