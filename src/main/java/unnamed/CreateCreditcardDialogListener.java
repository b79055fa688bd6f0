/*
 * Dialog callback holding one MyUserCreateCreditcard screen and a boolean set by its creator; all
 * three button handlers have empty bodies, so a click here changes nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserCreateCreditcard;

public final class CreateCreditcardDialogListener extends DialogCallback {
    final MyUserCreateCreditcard activity;

    final boolean flag;

    static {
        ELibrary.getLibrary().i1("Nzg5");
    }

    public CreateCreditcardDialogListener(final MyUserCreateCreditcard threadActivity, final boolean b) {
        super();
        this.activity = threadActivity;
        this.flag = b;
    }

    @Override
    public final void onButtonClick(final int n) {
    }

    @Override
    public final void onLeftButtonClick(final int n) {
    }

    @Override
    public final void onRightButtonClick(final int n) {
    }
}
