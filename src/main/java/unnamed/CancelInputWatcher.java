/*
 * Enables or disables the cancel-order confirm button of TCarCanelOrderActivity as the reason text
 * changes, and reads the activity's selectedPosition to tell whether a listed reason is chosen.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ixratia.ucar.pilot.R;
import com.cytavia.rollorder.activity.TCarCanelOrderActivity;

public final class CancelInputWatcher
    implements TextWatcher
{

    public CancelInputWatcher(TCarCanelOrderActivity tcarcanelorderactivity)
    {
        activity = tcarcanelorderactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // The button is disabled only when the typed text is empty and selectedPosition is -1, so
        // either typed text or a chosen reason enables it.
        if(TextUtils.isEmpty(s) && activity.selectedPosition == -1)
        {
            TCarCanelOrderActivity.getConfirmButton(activity).setClickable(false);
            TCarCanelOrderActivity.getConfirmButton(activity).setBackgroundColor(activity.getResources().getColor(R.color.store_location_city_d));
        } else
        {
            TCarCanelOrderActivity.getConfirmButton(activity).setClickable(true);
            TCarCanelOrderActivity.getConfirmButton(activity).setBackgroundResource(R.drawable.login_button_selector);
        }
    }

    final TCarCanelOrderActivity activity;
}
