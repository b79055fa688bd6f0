package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;

/**
 * Editor action listener bound to one CompanyOptionsMngActivity.
 */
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
        // Returning false leaves the action unconsumed, so the default handling still runs.
        return false;
    }
}
