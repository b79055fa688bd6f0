package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.lorvalix.base.application.PilotApp;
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
        // The account is dropped here, the home map looks up its city again, and the drawer is
        // cleared when MainMapActivity gets RESULT_OK under 10012.
        PilotApp.logout();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("logOutReInitLBS"));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return false;
    }

    @Override
    public boolean failure(boolean networkError, Object responseObj) {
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
