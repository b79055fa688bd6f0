package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;

/**
 * Answer to the complaint sent from the fee page: the complaint entry is hidden and the page says
 * it was sent (TripFeeDetailActivity.hideLoading).
 */
final class FeeDoubtReportCallback extends MapiCallback<HttpMapiResponse<Object>> {
    final TripFeeDetailActivity activity;

    FeeDoubtReportCallback(TripFeeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<Object> response) {
        if (!activity.isFinishing()) {
            activity.hideLoading();
        }
        return false;
    }

    @Override
    public final boolean failure(boolean isNetError, Object response) {
        return false;
    }
}
