package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;

/**
 * Answer to an abnormality report: the trip detail is loaded again to show its new state.
 */
final class AbnormalReportCallback extends MapiCallback<HttpMapiResponse<Object>> {
    final TripDetailActivity activity;

    AbnormalReportCallback(TripDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<Object> response) {
        if (!activity.isFinishing()) {
            TripDetailActivity.reloadContent(activity);
        }
        return false;
    }

    @Override
    public final boolean failure(boolean isNetError, Object response) {
        return false;
    }
}
