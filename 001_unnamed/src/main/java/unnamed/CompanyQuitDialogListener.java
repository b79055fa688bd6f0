package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.company.fragment.CompanyQuitFragment;

/**
 * Dialog callback for the company quit fragment, with separate handlers for the left and right
 * buttons.
 */
public final class CompanyQuitDialogListener extends DialogCallback {
    final CompanyQuitFragment fragment;

    public CompanyQuitDialogListener(CompanyQuitFragment fragment) {
        this.fragment = fragment;
    }

    static {
        ELibrary.getLibrary().i1("NTI3");
    }

    @Override
    public final void onLeftButtonClick(int index) {}

    @Override
    public final void onRightButtonClick(int index) {}
}
