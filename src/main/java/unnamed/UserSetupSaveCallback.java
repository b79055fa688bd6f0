/*
 * Reports the outcome of a settings save to the ConfirmCallback the caller supplied: a successful
 * response calls onConfirm, a failed one calls onCancel, and a null callback is skipped in both
 * cases. Both handlers return false, and the request asks for toast messages and a loading
 * indicator.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.MyUserSetup;
import com.lorvalix.biz.mine.more.mapi.userset.UsersetSettingHttpResponse;

/**
 * Response handler for saving settings; it holds the caller's ConfirmCallback alongside the
 * activity.
 */
public final class UserSetupSaveCallback extends MapiCallback<HttpMapiResponse<UsersetSettingHttpResponse>> {
    static {
        ELibrary.getLibrary().i1("NjQw");
    }

    final MyUserSetup activity;
    final ConfirmCallback callback;

    public UserSetupSaveCallback(MyUserSetup activity, ConfirmCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public boolean success(HttpMapiResponse<UsersetSettingHttpResponse> httpResponse) {
        if (callback != null) {
            callback.onConfirm();
        }
        return false;
    }

    @Override
    public boolean failure(boolean networkError, Object responseObj) {
        if (callback != null) {
            // networkError and responseObj are not passed on, so onCancel handles every failure
            // the same way.
            callback.onCancel();
        }
        return false;
    }

    /**
     * The save request opts into toast messages and a loading indicator.
     */
    @Override
    public boolean isShowToast() {
        return true;
    }

    @Override
    public boolean isShowLoading() {
        return true;
    }
}
