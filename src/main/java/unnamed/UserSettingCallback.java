/*
 * Applies the settings the server returns to the MyUserSetup screen. It keeps the response on the
 * activity, sets the four check boxes and the two quiet-hour times, and shows the time row only
 * while quiet hours are on. It then calls saveNoDisturbTime. When the content is null, it returns
 * early and changes nothing, and failure does nothing at all.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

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
        UsergetSettingHttpResponse settings = httpResponse.getContent();
        if (settings == null) {
            return false;
        }
        activity.getSettingResponse = settings;
        // The boxes show what the server keeps; restoring them sends nothing back.
        MyUserSetup.setSettingFlag(activity, false);
        MyUserSetup.getReceiveMsgBox(activity).setChecked(settings.isPushSwitch());
        MyUserSetup.getPlayVoiceBox(activity).setChecked(settings.isSoundSwitch());
        MyUserSetup.getNoDisturbBox(activity).setChecked(settings.isQuietSwitch());
        // This box is inverted: it is checked when cooperation is not accepted, so a server value
        // of true shows as unchecked.
        MyUserSetup.getNoAcceptBox(activity).setChecked(!settings.isAcceptCooperation());
        // An empty time from the server keeps whatever text the view already shows, and the same
        // holds for the end time below.
        if (!TextUtils.isEmpty(settings.getQuietBeginTime())) {
            MyUserSetup.getStartTimeView(activity).setText(settings.getQuietBeginTime());
        }
        if (!TextUtils.isEmpty(settings.getQuietEndTime())) {
            MyUserSetup.getEndTimeView(activity).setText(settings.getQuietEndTime());
        }
        MyUserSetup.getNoDisturbTimeLayout(activity).setVisibility(settings.isQuietSwitch() ? View.VISIBLE : View.GONE);
        // The flag is turned back on only after all boxes are set, so later toggles by the user
        // trigger a save again.
        MyUserSetup.setSettingFlag(activity, true);
        // saveNoDisturbTime runs after the boxes and time views have been filled from the server's
        // values.
        MyUserSetup.saveNoDisturbTime(activity);
        return false;
    }

    @Override
    public boolean failure(boolean networkError, Object responseObj) {
        return false;
    }
}
