/*
 * Receives the preference load response and passes its hobbies list to
 * UserPreferenceActivity.setPreferences for the activity bound in the constructor. success and
 * failure both return false, and failure does nothing else, so a failed load leaves the screen as
 * it was. Because isShowToast is overridden to true, this request asks for toast messages.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.UserPreferenceActivity;
import com.lorvalix.biz.mine.more.mapi.userpreference.UserPreferenceGetHttpResponse;

/**
 * Response handler for loading preferences into UserPreferenceActivity.
 */
public final class PreferenceGetCallback extends MapiCallback<HttpMapiResponse<UserPreferenceGetHttpResponse>> {
    static {
        ELibrary.getLibrary().i1("NjQ0");
    }

    final UserPreferenceActivity activity;

    public PreferenceGetCallback(UserPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean success(HttpMapiResponse<UserPreferenceGetHttpResponse> httpResponse) {
        UserPreferenceActivity.setPreferences(activity, httpResponse.getContent().getHobbiesList());
        return false;
    }

    @Override
    public boolean failure(boolean networkError, Object responseObj) {
        return false;
    }

    /**
     * Toast is on; isShowLoading is not overridden and keeps the base default.
     */
    @Override
    public boolean isShowToast() {
        return true;
    }
}
