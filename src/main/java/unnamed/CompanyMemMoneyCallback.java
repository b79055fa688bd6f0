/*
 * Fills the company recharge page with the member's money figures: the account total, the
 * available amount and, when positive, the held difference in its own layout.
 */
package unnamed;

import com.edog.ELibrary;
import android.view.View;

import java.util.Locale;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.company.activity.CompanyRechargeActivity;
import com.lorvalix.biz.mine.company.response.CompanyMemMoneyResponse;

public final class CompanyMemMoneyCallback extends MapiCallback<HttpMapiResponse<CompanyMemMoneyResponse>> {
    final CompanyRechargeActivity activity;

    public CompanyMemMoneyCallback(CompanyRechargeActivity activity) {
        this.activity = activity;
    }

    static {
        ELibrary.getLibrary().i1("NTE0");
    }

    @Override
    public final boolean success(HttpMapiResponse<CompanyMemMoneyResponse> response) {
        // The company account's balance, what is available of it, and the part held back.
        CompanyMemMoneyResponse money = response.getContent();
        if (money == null) {
            return false;
        }
        CompanyRechargeActivity.getBalanceTitleView(activity).setText(money.getMemberAccountMoney());
        CompanyRechargeActivity.getBalanceLabelView(activity).setText(money.getMemberAvailableMoney());
        // Both amounts arrive as strings and are parsed here; e.g. 100.50 and 80.00 give 20.5. An
        // unparsable value throws after the first two views are already set.
        double held = Double.parseDouble(money.getMemberAccountMoney()) - Double.parseDouble(money.getMemberAvailableMoney());
        // Locale.ROOT keeps a dot decimal separator whatever the device locale, so 20.5 shows as
        // 20.50.
        CompanyRechargeActivity.getBalanceAmountView(activity).setText(String.format(Locale.ROOT, "%.2f", held));
        // The layout shows only for a held amount above 0.001, so zero, negative and
        // floating-point rounding leftovers hide it.
        CompanyRechargeActivity.getBalanceLayout(activity).setVisibility(held > 0.001 ? View.VISIBLE : View.GONE);
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
