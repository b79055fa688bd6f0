package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;
import com.lorvalix.biz.mine.trip.mapi.partytriplist.PartyTripListResponse;

/**
 * Callback for a party trip list request that never takes showDialog from its caller.
 */
public final class PartyTripInitialCallback extends MapiCallback<HttpMapiResponse<PartyTripListResponse>> {

    final PartyTripListActivity activity;
    final boolean showDialog;

    public PartyTripInitialCallback(PartyTripListActivity activity) {
        this.activity = activity;
        // Always false, unlike PartyTripListCallback, which takes the value as a parameter.
        this.showDialog = false;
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
        ELibrary.getLibrary().i1("Njc1");
    }

}
