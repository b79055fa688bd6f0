/*
 * Callback for a preference save from UserPreferenceActivity, accepting a response with any kind
 * of content. Success closes the screen, and the request shows toasts.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.UserPreferenceActivity;

public final class PreferenceToastCallback extends MapiCallback<HttpMapiResponse<?>> {
    static {
        ELibrary.getLibrary().i1("NjQz");
    }

    final UserPreferenceActivity activity;

    public PreferenceToastCallback(UserPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean success(HttpMapiResponse<?> httpResponse) {
        // Saved on the server: the screen closes.
        activity.finish();
        return false;
    }

    @Override
    public boolean failure(boolean networkError, Object responseObj) {
        // Nothing is closed on failure, so the edited values stay on screen.
        return false;
    }

    @Override
    public boolean isShowToast() {
        return true;
    }
}
