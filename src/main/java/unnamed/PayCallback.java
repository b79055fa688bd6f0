package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.PayResponse;

/**
 * Callback for a pay request from TripDetailActivity.
 */
public final class PayCallback extends MapiCallback<HttpMapiResponse<PayResponse>> {

    final TripDetailActivity activity;
    /**
     * Fixed when the request is made.
     */
    final String payUrl;

    public PayCallback(TripDetailActivity activity, String payUrl) {
        this.activity = activity;
        this.payUrl = payUrl;
    }

    /**
     * Answers true, so the base callback's toast option is on.
     */
    @Override
    public final boolean isShowToast() {
        return true;
    }

    /**
     * Both success and failure return false for every input.
     */
    @Override
    public final boolean success(HttpMapiResponse<PayResponse> mapiResponse) {
        // Paid: the detail loads again and shows the paid state.
        if (!activity.isFinishing()) {
            TripDetailActivity.reloadContent(activity);
        }
        return false;
    }

    /**
     * The server answered that the order was not paid (the balance does not cover it): the rest is
     * paid on the pay screen. Network errors only show their toast.
     */
    @Override
    public final boolean failure(boolean networkError, Object errorEntry) {
        if (!networkError && errorEntry instanceof HttpMapiResponse && TripDetailActivity.getOrderDetail(activity) != null) {
            TripDetailActivity.startPayNow(activity, TripDetailActivity.getOrderDetail(activity).price, payUrl,
                    ((HttpMapiResponse<?>) errorEntry).getMsg());
        }
        return false;
    }

    static {
        ELibrary.getLibrary().i1("Njc5");
    }

}
