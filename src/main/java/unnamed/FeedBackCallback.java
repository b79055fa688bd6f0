/*
 * Handles the answer to the feedback submit from MyUserFeedback. Success closes that screen.
 * Failure leaves it open with what was typed. The request shows a loading indicator and toasts.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.MyUserFeedback;
import com.lorvalix.biz.mine.more.mapi.feedback.FeedBackHttpResponse;

public final class FeedBackCallback extends MapiCallback<HttpMapiResponse<FeedBackHttpResponse>> {
    static {
        ELibrary.getLibrary().i1("NjIx");
    }

    final MyUserFeedback activity;

    public FeedBackCallback(MyUserFeedback activity) {
        this.activity = activity;
    }

    @Override
    public boolean success(HttpMapiResponse<FeedBackHttpResponse> httpResponse) {
        // Sent: the feedback screen closes.
        activity.finish();
        return false;
    }

    @Override
    public boolean failure(boolean networkError, Object responseObj) {
        // Nothing is closed or reset here, so the screen stays as it was.
        return false;
    }

    @Override
    public boolean isShowLoading() {
        return true;
    }

    @Override
    public boolean isShowToast() {
        return true;
    }
}
