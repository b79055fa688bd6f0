package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.PayResponse;

public final class TripPresenterPayCallback extends MapiCallback<HttpMapiResponse<PayResponse>> {
    static {
        // Runs once when the class loads.
        ELibrary.getLibrary().i1("NzIw");
    }

    final TripPresenter presenter;
    /**
     * Stored as passed; may be null if the caller passes null.
     */
    final String str;

    public TripPresenterPayCallback(TripPresenter presenter, String str) {
        this.presenter = presenter;
        this.str = str;
    }

    @Override
    public final boolean success(HttpMapiResponse<PayResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean disableInvoke, Object reason) {
        return false;
    }

    /**
     * Always true for the pay request, so MapiCallback's toast handling applies.
     */
    @Override
    public final boolean isShowToast() {
        return true;
    }
}
