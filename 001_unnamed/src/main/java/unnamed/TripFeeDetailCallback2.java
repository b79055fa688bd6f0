package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.tripfeedetail.TripFeeDetailResponse;
import com.lorvalix.biz.mine.trip.mapi.tripfeedetail.TripFeeDetailViewModel;

public final class TripFeeDetailCallback2 extends MapiCallback<HttpMapiResponse<TripFeeDetailResponse>> {
    static {
        // Runs once on first class load.
        ELibrary.getLibrary().i1("NzE1");
    }

    /**
     * Both fields are final; the callback keeps the view model and listener reachable.
     */
    final TripFeeDetailViewModel tripFeeDetailViewModel;
    final TripFeeDetailViewModel.ResultCallback listener;

    public TripFeeDetailCallback2(TripFeeDetailViewModel tripFeeDetailViewModel, TripFeeDetailViewModel.ResultCallback listener) {
        this.tripFeeDetailViewModel = tripFeeDetailViewModel;
        this.listener = listener;
    }

    @Override
    public final boolean success(HttpMapiResponse<TripFeeDetailResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean disableInvoke, Object reason){
        return false;
    }

    /**
     * Returns true, turning on the toast behaviour MapiCallback keys off this flag.
     */
    @Override
    public final boolean isShowToast() {
        return true;
    }
}
