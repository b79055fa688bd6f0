package unnamed;

import com.edog.ELibrary;
import com.cytavia.trip.activity.TCarTripDetailActivity;
import com.cytavia.trip.mapi.detail.TCarTripDetailResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Response callback for the trip detail request. It holds the detail activity it was created for.
 */
public final class TripDetailCallback extends MapiCallback< HttpMapiResponse<TCarTripDetailResponse> > {
    final TCarTripDetailActivity activity;

    static {
        // Runs once on first class load, before the constructor.
        ELibrary.getLibrary().i1("MzA=");
    }

    public TripDetailCallback(TCarTripDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean success(final HttpMapiResponse<TCarTripDetailResponse> response) {
        return false;
    }
    @Override
    public final boolean failure(final boolean b, final Object o) {
        return false;
    }
    @Override
    public final boolean isShowToast() {
        return true;
    }
}
