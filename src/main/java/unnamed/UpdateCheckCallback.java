/*
 * Takes the answer to the update check for MyUserMoreActivity and stores the returned UpdateInfo
 * on the activity; nothing is shown on screen here. Failure changes nothing, and the request shows
 * loading and toasts.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.MyUserMoreActivity;
import com.lorvalix.common.upgrade.UpdateInfo;

public final class UpdateCheckCallback extends
        MapiCallback<HttpMapiResponse<UpdateInfo>> {
    static {
        ELibrary.getLibrary().i1("NjI1");
    }

    final MyUserMoreActivity activity;

    public UpdateCheckCallback(MyUserMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean success(HttpMapiResponse<UpdateInfo> httpResponse) {
        // Kept for the About screen, which shows the new version and offers the upgrade.
        MyUserMoreActivity.setUpdateInfo(activity, httpResponse.getContent());
        return false;
    }

    @Override
    public boolean failure(boolean networkError, Object responseObj) {
        // No update info is stored on failure, so whatever the activity held before remains.
        return false;
    }

    @Override
    public boolean isShowToast() {
        return true;
    }

    @Override
    public boolean isShowLoading() {
        return true;
    }
}
