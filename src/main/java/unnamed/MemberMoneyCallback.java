/*
 * Fills the recharge screen's balance views when the member money request succeeds. The two amount
 * strings are shown as sent; the held part is their difference. The failure callback does nothing
 * and returns false, while success returns true.
 */
package unnamed;

import android.view.View;

import java.util.Locale;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.activity.RechargeActivity;
import com.lorvalix.biz.mine.wallet.mapi.membermoney.MemberMoneyResponse;

/**
 * Callback for the member money request from RechargeActivity: shows the balance, what of it can
 * be spent, and the part held back (shown only when there is one).
 */
public final class MemberMoneyCallback extends MapiCallback<HttpMapiResponse<MemberMoneyResponse>> {
    final RechargeActivity activity;

    static {
        ELibrary.getLibrary().i1("Nzk2");
    }

    public MemberMoneyCallback(final RechargeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean failure(final boolean networkError, final Object error) {
        return false;
    }

    @Override
    public final boolean success(final HttpMapiResponse<MemberMoneyResponse> httpMapiResponse) {
        MemberMoneyResponse money = httpMapiResponse.getContent();
        activity.balanceText.setText(money.getMemberAccountMoney());
        activity.availableBalanceText.setText(money.getMemberAvailableMoney());
        // Both strings must parse as numbers, or parseDouble throws. For example, "100.50" -
        // "80.25" gives 20.25.
        double held = Double.parseDouble(money.getMemberAccountMoney()) - Double.parseDouble(money.getMemberAvailableMoney());
        // Locale.ROOT keeps the dot as the decimal mark on any device, so 20.25 shows as "20.25".
        activity.depositText.setText(String.format(Locale.ROOT, "%.2f", held));
        // The 0.001 margin hides the row when the amounts are equal but subtraction leaves a tiny
        // floating-point remainder.
        activity.depositLayout.setVisibility(held > 0.001 ? View.VISIBLE : View.GONE);
        return true;
    }
}
