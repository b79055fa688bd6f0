/*
 * Starts an option fetch on CompanyOptionsMngActivity when the keyboard's search action fires in
 * the field this listener is attached to.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;

public final class CompanyOptionsEditorActionListener implements TextView.OnEditorActionListener {
    final CompanyOptionsMngActivity activity;

    static {
        ELibrary.getLibrary().i1("OTkz");
    }

    public CompanyOptionsEditorActionListener(CompanyOptionsMngActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The keyboard's search action looks the typed filter up; other actions keep their default.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // Passes true, as CompanyOptionsKeyListener does for Enter, so both ways start the same
        // fetch; returning true marks the action as handled.
        CompanyOptionsMngActivity.startFetchOptions(activity, true);
        return true;
    }
}
