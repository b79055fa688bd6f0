/*
 * Handles the server's answer to an appraisal submission for one AppraiseDriverActivity. On
 * success it hands RESULT_OK to the page that started it and closes the page. On failure it only
 * returns false.
 */
package unnamed;

import android.app.Activity;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.AppraiseDriverActivity;

public final class AppraiseSubmitCallback extends MapiCallback<HttpMapiResponse<?>> {

    final AppraiseDriverActivity activity;

    public AppraiseSubmitCallback(AppraiseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> mapiResponse) {
        // Rated: the caller (request 10109) reloads the trip.
        activity.setResult(Activity.RESULT_OK);
        // setResult must come before finish, because the result is delivered when the activity
        // finishes; set afterwards, the caller would not see RESULT_OK.
        activity.finish();
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object errorEntry) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("NjY0");
    }

}
