/*
 * Watches the company email field and restyles the join page's next button after each change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.company.fragment.CompanyEmailJoinFragment;

public final class CompanyEmailTextWatcher implements TextWatcher {

    final CompanyEmailJoinFragment fragment;

    public CompanyEmailTextWatcher(CompanyEmailJoinFragment fragment) {
        this.fragment = fragment;
    }

    static {
        ELibrary.getLibrary().i1("NTIy");
    }

    /**
     * Only the finished text matters, so the before and during hooks are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * Trimming makes a field holding only spaces count as empty and keep the disabled drawable;
     * only the background is swapped, the button's enabled state is not touched here.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        // The next button looks enabled once something is typed; the click checks the format.
        CompanyEmailJoinFragment.getNextButton(fragment).setBackgroundResource(s.toString().trim().isEmpty()
                ? com.ixratia.ucar.pilot.R.drawable.myuser_button_disabled : com.ixratia.ucar.pilot.R.drawable.yellow_button_selector);
    }
}
