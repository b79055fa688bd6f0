/*
 * Starts an option fetch on CompanyOptionsMngActivity when Enter is pressed in the watched view.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;

public final class CompanyOptionsKeyListener implements View.OnKeyListener {
    final CompanyOptionsMngActivity activity;

    static {
        ELibrary.getLibrary().i1("OTk0");
    }

    public CompanyOptionsKeyListener(CompanyOptionsMngActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Enter looks the typed filter up; every other key is left to the view.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Only ACTION_DOWN acts, so one press, which sends a down and an up event, fetches once;
        // returning true consumes the event.
        CompanyOptionsMngActivity.startFetchOptions(activity, true);
        return true;
    }
}
