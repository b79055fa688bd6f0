package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.company.activity.CompanyRechargeActivity;
import com.lorvalix.biz.mine.company.response.CompanyMemMoneyResponse;

/**
 * Handles the company member balance response for the recharge activity it was created with.
 */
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
        return false;
    }

    @Override
    public final boolean failure(boolean isInvalidState, Object errmsg) {
        return false;
    }

    /**
     * Returning true opts in to the base callback's toast display.
     */
    @Override
    public final boolean isShowToast() {
        return true;
    }
}
