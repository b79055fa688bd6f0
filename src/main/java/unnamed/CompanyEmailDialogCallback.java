/*
 * Closes the email join page when any button of the dialog shown after a successful bind is
 * pressed, reaching the fragment through the bind callback and its submit listener.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.company.fragment.CompanyEmailJoinFragment;

/**
 * Dialog button callback owned by the email bind callback.
 */
final class CompanyEmailDialogCallback extends DialogCallback {

    final CompanyEmailBindCallback owner;

    CompanyEmailDialogCallback(CompanyEmailBindCallback owner) {
        this.owner = owner;
    }

    static {
        ELibrary.getLibrary().i1("NTI0");
    }

    @Override
    public final void onButtonClick(int index) {
        CompanyEmailJoinFragment.performExit(owner.owner.fragment);
    }
}
