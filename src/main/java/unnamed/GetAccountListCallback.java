/*
 * Handles the company account list fetched for MyUserMoreActivity. The list from the response is
 * stored on the activity. The account management entry is then shown only when that list holds two
 * or more accounts. Failure changes nothing, and the request shows loading and toasts.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.MyUserMoreActivity;
import com.lorvalix.biz.mine.more.mapi.getaccount.GetAccountListResponse;

public final class GetAccountListCallback extends
        MapiCallback<HttpMapiResponse<GetAccountListResponse>> {
    static {
        ELibrary.getLibrary().i1("NjI2");
    }

    final MyUserMoreActivity activity;

    public GetAccountListCallback(MyUserMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean success(HttpMapiResponse<GetAccountListResponse> httpResponse) {
        // Kept for the account screen; the entry shows only when there is more than the own account.
        ArrayList list = MyUserMoreActivity.setCompanyAccounts(activity, httpResponse.getContent().getList());
        // Uses the list that setCompanyAccounts returns: one account gives GONE, three give
        // VISIBLE, and null gives GONE.
        MyUserMoreActivity.getAccountManageView(activity).setVisibility(list != null && list.size() > 1 ? View.VISIBLE : View.GONE);
        return false;
    }

    @Override
    public boolean failure(boolean networkError, Object responseObj) {
        return false;
    }

    @Override
    public boolean isShowLoading() {
        return true;
    }

    @Override
    public boolean isShowToast() {
        return true;
    }
}
