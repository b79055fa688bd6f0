/*
 * Callback for the fee detail request of TCarTripFeeDetailActivity. On success it passes each part
 * of the response content to the activity through its static setters and then renders the fee
 * views; failure does nothing here and returns false.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.trip.activity.TCarTripFeeDetailActivity;
import com.cytavia.trip.mapi.tcartripfeedetail.TCarTripFeeDetailResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class TCarTripFeeDetailCallback extends MapiCallback< HttpMapiResponse<TCarTripFeeDetailResponse> > {
    final TCarTripFeeDetailActivity activity;

    static {
        ELibrary.getLibrary().i1("MzM=");
    }

    public TCarTripFeeDetailCallback(TCarTripFeeDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean success(final HttpMapiResponse<TCarTripFeeDetailResponse> response) {
        // The fee lines, totals, amount to pay and tip are kept and drawn.
        TCarTripFeeDetailResponse fee = response.getContent();
        // A response with no content leaves the screen as it was and skips rendering.
        if (fee == null) {
            return false;
        }
        TCarTripFeeDetailActivity.setDetailFeeInfo(activity, fee.getDetailFeeList());
        TCarTripFeeDetailActivity.setTotalFeeInfo(activity, fee.getTotalFeeList());
        TCarTripFeeDetailActivity.setFinalAccountPayKey(activity, fee.getFinalAccountPayKey());
        TCarTripFeeDetailActivity.setFinalAccountPayValue(activity, fee.getFinalAccountPayValue());
        TCarTripFeeDetailActivity.setPayType(activity, fee.getPayType());
        TCarTripFeeDetailActivity.setTipKey(activity, fee.getTipKey());
        TCarTripFeeDetailActivity.setTipValue(activity, fee.getTipValue());
        // Runs after every setter, so the views are drawn from the whole new set of values, not a
        // mix of old and new.
        TCarTripFeeDetailActivity.renderFeeViews(activity);
        // Returns false after a render too, as failure does; MapiCallback decides what that return
        // means.
        return false;
    }
    @Override
    public final boolean failure(final boolean networkError, final Object error) {
        return false;
    }
}
