/*
 * Click handler that switches the icon management screen's edit mode through toggleEdit; it sends
 * no request itself.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.custom.CustomManageActivity;

public class CustomRetryClickListener implements View.OnClickListener {
    final CustomManageActivity activity;

    public CustomRetryClickListener(CustomManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleEdit();
    }
}
