/*
 * Decides whether the balance-detail screen shows its tab bar, based on the result of a
 * balance-detail request. Success shows the tabs only when the response content carries a
 * non-empty account balance list; failure always hides them. The screen is held from construction
 * and reached through its static getBalanceTabs accessor. Success returns true, failure returns
 * false, and a toast is requested.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.activity.MyUserBalanceDetail;
import com.lorvalix.biz.mine.wallet.mapi.balancedetail.BalanceDetailResponse;

/**
 * 余额明细请求回调函数
 */
public final class BalanceDetailCallback extends MapiCallback<HttpMapiResponse<BalanceDetailResponse>> {

    static {
        ELibrary.getLibrary().i1("NzY4");
    }

    final MyUserBalanceDetail balanceDetail;

    /**
     * Constructor of BalanceDetailCallback
     *
     * @param activity reference of MyUserBalanceDetail
     */
    public BalanceDetailCallback(final MyUserBalanceDetail activity) {
        this.balanceDetail = activity;
    }

    /**
     * The first page of taxi records: the two tabs show only when there are any.
     */
    @Override
    public final boolean success(final HttpMapiResponse<BalanceDetailResponse> response) {
        // A null content gives a null list, so a missing body and an empty list both end in GONE;
        // for example, content with zero entries hides the tabs and content with one entry shows
        // them.
        ArrayList list = response.getContent() == null ? null : response.getContent().getAccountBalanceList();
        MyUserBalanceDetail.getBalanceTabs(balanceDetail).setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        return true;
    }

    @Override
    public final boolean failure(final boolean networkError, final Object obj) {
        // networkError and obj are not inspected, so every failure hides the tabs the same way.
        MyUserBalanceDetail.getBalanceTabs(balanceDetail).setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
