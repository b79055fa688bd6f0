package unnamed;

import com.edog.ELibrary;
import com.cytavia.trip.activity.TCarTripDetailActivity;
import com.cytavia.trip.mapi.tcartrippay.TCarTripPayResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Response callback for the trip pay request. It is bound to the trip detail activity.
 */
public final class TripPayCallback extends MapiCallback<HttpMapiResponse<TCarTripPayResponse>> {
    final TCarTripDetailActivity activity;

    static {
        // Runs once on first class load, ahead of any instance.
        ELibrary.getLibrary().i1("MzI=");
    }

    public TripPayCallback(TCarTripDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Paid: the detail is loaded again, and its status now shows the trip to rate.
     */
    @Override
    public final boolean success(final HttpMapiResponse<TCarTripPayResponse> response) {
        TCarTripDetailActivity.refreshTripDetail(activity);
        return true;
    }

    /**
     * Refused by the server (not paid yet, or paid by then another way): the detail is loaded
     * again and shows the trip as it stands.
     */
    @Override
    public final boolean failure(final boolean networkError, final Object error) {
        if (!networkError) {
            TCarTripDetailActivity.refreshTripDetail(activity);
        }
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
