package unnamed;

import com.edog.ELibrary;
import com.cytavia.trip.activity.TCarTripFeeDetailActivity;
import com.cytavia.trip.mapi.tcartripfeedetail.TCarTripFeeDetailResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Response callback for fee details. Unlike the other screen callbacks, it does not override
 * isShowToast.
 */
public final class TripFeeDetailCallback extends MapiCallback< HttpMapiResponse<TCarTripFeeDetailResponse> > {
    final TCarTripFeeDetailActivity activity;

    static {
        // Runs once when the class first loads.
        ELibrary.getLibrary().i1("MzM=");
    }

    public TripFeeDetailCallback(TCarTripFeeDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean success(final HttpMapiResponse<TCarTripFeeDetailResponse> response) {
        return false;
    }
    @Override
    public final boolean failure(final boolean b, final Object o) {
        return false;
    }
}
