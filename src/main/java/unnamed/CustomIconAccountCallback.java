package unnamed;

import com.edog.ELibrary;
import android.view.View;

import com.lorvalix.biz.mine.more.mapi.getaccount.CompanyAccount;
import com.lorvalix.base.mode.CustomIconInfo;

import java.util.ArrayList;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.mapi.getaccount.GetAccountListResponse;
import com.lorvalix.homepage.activity.CustomIconActivity;

/**
 * Account-list response callback for CustomIconActivity. Both display hooks return true on every
 * request.
 */
public final class CustomIconAccountCallback extends MapiCallback<HttpMapiResponse<GetAccountListResponse>> {
    final CustomIconActivity activity;

    static {
        ELibrary.getLibrary().i1("ODkx");
    }

    public CustomIconAccountCallback(CustomIconActivity paramCustomIconActivity) {
        this.activity = paramCustomIconActivity;
    }

    @Override
    public final boolean isShowLoading() {
        return true;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<GetAccountListResponse> response) {
        // The accounts the icon may pay with: the row shows the icon's account and is offered when
        // there is more than one.
        ArrayList<CompanyAccount> accounts = response.getContent() == null ? null : response.getContent().getList();
        CustomIconActivity.setAccountList(activity, accounts);
        if (accounts == null || accounts.isEmpty()) {
            return false;
        }
        CustomIconInfo info = CustomIconActivity.getIconInfo(activity);
        for (CompanyAccount account : accounts) {
            if (account.accountId.equals(info.accountId)) {
                info.accountName = account.accountName;
                CustomIconActivity.getAccountNameView(activity).setText(account.accountName);
            }
        }
        CustomIconActivity.getAccountLayout(activity).setVisibility(accounts.size() > 1 ? View.VISIBLE : View.GONE);
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
