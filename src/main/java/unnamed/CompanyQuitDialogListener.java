/*
 * Handles the two buttons of the quit confirmation dialog on CompanyQuitFragment. Only the right
 * button sends anything: a QuitCompanyRequest whose reply goes to QuitCompanyCallback.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.company.request.QuitCompanyRequest;
import com.lorvalix.biz.mine.company.fragment.CompanyQuitFragment;

public final class CompanyQuitDialogListener extends DialogCallback {
    final CompanyQuitFragment fragment;

    public CompanyQuitDialogListener(CompanyQuitFragment fragment) {
        this.fragment = fragment;
    }

    static {
        ELibrary.getLibrary().i1("NTI3");
    }

    @Override
    public final void onLeftButtonClick(int index) {
        // "Cancel": the dialog closes, nothing is sent.
    }

    @Override
    public final void onRightButtonClick(int index) {
        // "Exit": the company of this page is left.
        QuitCompanyRequest request = new QuitCompanyRequest();
        // Company id and pay mode are read from the fragment at click time, so they reflect its
        // state when the button is pressed.
        request.setCompanyId(CompanyQuitFragment.getCompanyId(fragment));
        request.setPayMode(CompanyQuitFragment.getPayMode(fragment));
        MapiRequestDispatcher.send(fragment.getActivity(), request, new QuitCompanyCallback(this));
    }
}
