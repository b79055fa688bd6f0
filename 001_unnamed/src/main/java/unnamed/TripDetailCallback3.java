package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.TripDetailResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.TripDetailViewModel;

public final class TripDetailCallback3 extends MapiCallback<HttpMapiResponse<TripDetailResponse>> {
    static {
        // Executed once per class load.
        ELibrary.getLibrary().i1("NzE0");
    }

    /**
     * Both references are final and set only by the constructor.
     */
    final TripDetailViewModel tripDetailViewModel;
    final TripDetailViewModel.Listener listener;

    public TripDetailCallback3(TripDetailViewModel tripDetailViewModel, TripDetailViewModel.Listener listener) {
        this.tripDetailViewModel = tripDetailViewModel;
        this.listener = listener;
    }

    @Override
    public final boolean success(HttpMapiResponse<TripDetailResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean disableInvoke, Object reason) {
        return false;
    }

    /**
     * Always true, so MapiCallback's toast-related handling applies to the trip detail request.
     */
    @Override
    public final boolean isShowToast() {
        return true;
    }
}
