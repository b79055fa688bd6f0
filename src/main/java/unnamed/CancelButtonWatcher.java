/*
 * Keeps the cancel screen's confirm button in step with the reason input. On each text change it
 * looks at the typed text and the activity's selected reason, then either disables the button and
 * greys it or enables it with its normal selector background.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.rollorder.activity.CanelOrderActivity;

public final class CancelButtonWatcher implements TextWatcher {
    final CanelOrderActivity activity;

    public CancelButtonWatcher(CanelOrderActivity paramCanelOrderActivity) {
        this.activity = paramCanelOrderActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button is disabled only when both inputs are missing: the text is empty and
        // selectedPosition is -1, meaning no list choice. One typed character with no selection
        // enables it, and so does a selected reason with the box empty.
        if ((TextUtils.isEmpty(s)) && (this.activity.selectedPosition == -1)) {
            CanelOrderActivity.getConfirmButton(this.activity).setClickable(false);
            CanelOrderActivity.getConfirmButton(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.store_location_city_d));
            return;
        }
        CanelOrderActivity.getConfirmButton(this.activity).setClickable(true);
        CanelOrderActivity.getConfirmButton(this.activity).setBackgroundResource(R.drawable.login_button_selector);
    }
}
