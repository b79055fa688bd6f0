package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.mapi.getaccount.CompanyAccount;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.homepage.activity.CustomIconActivity;

/**
 * ResultCallback for CustomIconActivity, kept apart from CustomIconResultListener.
 */
public final class CustomIconErrorListener implements ResultCallback {
    final CustomIconActivity activity;

    static {
        ELibrary.getLibrary().i1("ODk2");
    }

    public CustomIconErrorListener(CustomIconActivity paramCustomIconActivity) {
        this.activity = paramCustomIconActivity;
    }

    @Override
    public final void onResult(Object paramObject) {
        // The account picked on the wheel pays for the icon's orders.
        if (paramObject instanceof CompanyAccount) {
            CompanyAccount account = (CompanyAccount) paramObject;
            CustomIconInfo info = CustomIconActivity.getIconInfo(activity);
            info.accountId = account.accountId;
            info.accountType = account.accountType;
            info.accountName = account.accountName;
            CustomIconActivity.getAccountNameView(activity).setText(account.accountName);
        }
    }
}
