package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.MyUserSetup;
import com.lorvalix.biz.mine.more.mapi.userset.UsergetSettingHttpResponse;

/**
 * Response handler that loads the settings for MyUserSetup; it overrides neither isShowToast nor
 * isShowLoading, so both keep the base defaults.
 */
public final class UserSettingCallback extends MapiCallback<HttpMapiResponse<UsergetSettingHttpResponse>> {
    static {
        ELibrary.getLibrary().i1("NjM1");
    }

    final MyUserSetup activity;

    public UserSettingCallback(MyUserSetup activity) {
        this.activity = activity;
    }

    @Override
    public boolean success(HttpMapiResponse<UsergetSettingHttpResponse> httpResponse) {
        return false;
    }

    @Override
    public boolean failure(boolean isShowByToast, Object responseObj) {
        return false;
    }
}
