package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;

/**
 * Key listener bound to one CompanyOptionsMngActivity.
 */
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
        // Returning false leaves each key event unconsumed, so the view still handles it.
        return false;
    }
}
