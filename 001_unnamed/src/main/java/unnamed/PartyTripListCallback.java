package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;
import com.lorvalix.biz.mine.trip.mapi.partytriplist.PartyTripListResponse;

/**
 * Callback for a party trip list request.
 */
public final class PartyTripListCallback extends MapiCallback<HttpMapiResponse<PartyTripListResponse>> {

    final PartyTripListActivity activity;
    /**
     * Fixed for the request at construction and never changed.
     */
    final boolean showDialog;

    public PartyTripListCallback(PartyTripListActivity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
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
    public final boolean success(HttpMapiResponse<PartyTripListResponse> mapiResponse) {
        return false;
    }

    @Override
    public final boolean failure(boolean dataException, Object errorEntry) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("Njc0");
    }

}
