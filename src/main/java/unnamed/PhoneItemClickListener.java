/*
 * Returns the tapped country to the activity that started SelectPhoneActivity, then closes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixratia.ucar.activity.login.SelectPhoneActivity;
import com.lorvalix.base.biz.basedata.UCarCountryCode;

public final class PhoneItemClickListener implements AdapterView.OnItemClickListener {
    final SelectPhoneActivity phoneActivity;

    public PhoneItemClickListener(SelectPhoneActivity activity) {
        this.phoneActivity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The country is read by position from the activity's CountryCodeAdapter, which indexes
        // its sorted list, and is sent under the country extra with RESULT_OK.
        UCarCountryCode country = SelectPhoneActivity.getAdapter(this.phoneActivity).getCountryAt(position);
        SelectPhoneActivity activity = this.phoneActivity;
        Intent intent = new Intent();
        intent.putExtra("country", country);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
