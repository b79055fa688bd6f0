package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.fragment.AppraisedTripFragment;
import com.lorvalix.biz.mine.trip.mapi.customicon.CustomIconResponse;

public final class AppraisedTripCustomIconCallback extends MapiCallback<HttpMapiResponse<CustomIconResponse>> {
    static {
        ELibrary.getLibrary().i1("NzA2");
    }

    /**
     * A strong reference, so the fragment stays reachable for as long as this callback is.
     */
    final AppraisedTripFragment tripFragment;

    public AppraisedTripCustomIconCallback(AppraisedTripFragment tripFragment) {
        this.tripFragment = tripFragment;
    }

    @Override
    public final boolean success(HttpMapiResponse<CustomIconResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean disableInvoke, Object reason) {
        return false;
    }
}
