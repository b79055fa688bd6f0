/*
 * Re-evaluates the confirm button of the verify code and pay fragment each time the watched
 * checkbox changes, whichever state it changed to.
 */
package unnamed;

import android.widget.CompoundButton;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.fragment.VerifyCodeAndPayFragment;

public final class VerifyCodeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final VerifyCodeAndPayFragment fragment;

    public VerifyCodeCheckListener(VerifyCodeAndPayFragment fragment) {
        this.fragment = fragment;
    }

    static {
        ELibrary.getLibrary().i1("NTAz");
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not passed on.
        VerifyCodeAndPayFragment.refreshConfirmButton(fragment);
    }
}
