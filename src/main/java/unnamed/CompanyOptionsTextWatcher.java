/*
 * After each edit, copies the filter field into the activity's CompanyOptionInfo, choosing the
 * target field by option type, and toggles the clear button. The other TextWatcher hooks are
 * empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;
import com.lorvalix.order.companyoptions.mode.CompanyOptionInfo;

public final class CompanyOptionsTextWatcher implements TextWatcher {
    final CompanyOptionsMngActivity activity;

    static {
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
    /** The typed text is the filter (a purpose by name, the other options by code); the clear button shows with it. */
    public final void afterTextChanged(Editable s) {
        // Trimmed, so " ab " stores "ab" and a field of only spaces counts as empty.
        String text = s.toString().trim();
        CompanyOptionInfo info = CompanyOptionsMngActivity.getOptionInfo(activity);
        // Only one of description and code is written per edit; the other keeps its earlier value.
        if (info.getOptionType() == CompanyConfig.OPTION_TYPE_ORDER_PURPOSE) {
            info.setOptionDesc(text);
        } else {
            info.setOptionCode(text);
        }
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        CompanyOptionsMngActivity.getClearButton(activity).setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
