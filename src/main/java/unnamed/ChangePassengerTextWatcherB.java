/*
 * Calls ChangePassengerFragment.updateConfirm after every edit to the field it watches; the other
 * two TextWatcher hooks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.ChangePassengerFragment;

public final class ChangePassengerTextWatcherB implements TextWatcher {
    final ChangePassengerFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAwNA==");
    }

    public ChangePassengerTextWatcherB(ChangePassengerFragment changePassengerFragment) {
        this.fragment = changePassengerFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs once per edit, after the change is applied; the Editable itself is not passed to
        // the fragment.
        fragment.updateConfirm();
    }
}
