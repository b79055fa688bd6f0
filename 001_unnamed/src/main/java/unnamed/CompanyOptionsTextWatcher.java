package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;

/**
 * Text watcher bound to one CompanyOptionsMngActivity, fixed at construction.
 */
public final class CompanyOptionsTextWatcher implements TextWatcher {
    final CompanyOptionsMngActivity activity;

    static {
        // Runs once at class initialisation; a throw here makes every later use of the class fail.
        ELibrary.getLibrary().i1("OTg4");
    }

    public CompanyOptionsTextWatcher(CompanyOptionsMngActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
