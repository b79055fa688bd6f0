/*
 * Re-evaluates the confirm button of the verify code and pay fragment after every edit to the
 * watched field.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.fragment.VerifyCodeAndPayFragment;

public final class VerifyCodeTextWatcher implements TextWatcher {

    final VerifyCodeAndPayFragment fragment;

    public VerifyCodeTextWatcher(VerifyCodeAndPayFragment fragment) {
        this.fragment = fragment;
    }

    static {
        ELibrary.getLibrary().i1("NTAy");
    }

    /**
     * Only the finished edit matters, so the hooks before and during the change are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        // The Editable is not passed on.
        VerifyCodeAndPayFragment.refreshConfirmButton(fragment);
    }
}
