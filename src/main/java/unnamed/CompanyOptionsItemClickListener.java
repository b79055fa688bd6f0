/*
 * Makes a tapped option the page's result: its code and name go into the activity's
 * CompanyOptionInfo, deliverOptionResult is called, and the activity finishes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.order.companyoptions.mode.OptionData;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;

public final class CompanyOptionsItemClickListener implements AdapterView.OnItemClickListener {
    final CompanyOptionsMngActivity activity;


    static {
        ELibrary.getLibrary().i1("OTk2");
    }

    public CompanyOptionsItemClickListener(CompanyOptionsMngActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped option is the choice: it goes back to the order page, which this page closes for.
        OptionData option = (OptionData) parent.getItemAtPosition(position);
        // A null item ends the handler with nothing stored and the page still open.
        if (option == null) {
            return;
        }
        // Code and name are both written before deliverOptionResult runs, and finish is called
        // only after it.
        CompanyOptionsMngActivity.getOptionInfo(activity).setOptionCode(option.code);
        CompanyOptionsMngActivity.getOptionInfo(activity).setOptionDesc(option.name);
        CompanyOptionsMngActivity.deliverOptionResult(activity);
        activity.finish();
    }
}
