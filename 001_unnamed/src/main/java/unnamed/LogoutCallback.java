package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.MyUserMoreActivity;
import com.lorvalix.biz.mine.more.mapi.logout.LogoutHttpResponse;

/**
 * Response handler for logout; unlike its neighbours it has no static ELibrary block.
 */
public final class LogoutCallback extends MapiCallback<HttpMapiResponse<LogoutHttpResponse>> {
    final MyUserMoreActivity activity;

    public LogoutCallback(MyUserMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean success(HttpMapiResponse<LogoutHttpResponse> httpResponse) {
        return false;
    }

    @Override
    public boolean failure(boolean isShowByToast, Object responseObj) {
        return false;
    }

    /**
     * False, so logout shows no loading indicator, while isShowToast keeps the base default.
     */
    @Override
    public boolean isShowLoading() {
        return false;
    }
}
