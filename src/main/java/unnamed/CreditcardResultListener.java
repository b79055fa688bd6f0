/*
 * ResultCallback holding one MyUserCreateCreditcard screen; its onResult body is empty, so a
 * delivered result has no effect.
 */
package unnamed;

import com.lorvalix.biz.mine.wallet.activity.MyUserCreateCreditcard;

public final class CreditcardResultListener implements ResultCallback {
    final MyUserCreateCreditcard activity;

    public CreditcardResultListener(final MyUserCreateCreditcard threadActivity) {
        super();
        this.activity = threadActivity;
    }

    @Override
    public final void onResult(final Object o) {
    }
}
