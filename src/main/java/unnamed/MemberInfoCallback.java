/*
 * Request callback for member info on TripDetailActivity. A successful response hands its content
 * to the activity through setMemberInfo; a failure changes nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.MemberInfoResponse;

public final class MemberInfoCallback extends MapiCallback<HttpMapiResponse<MemberInfoResponse>> {
    final TripDetailActivity activity;

    static {
        ELibrary.getLibrary().i1("Njg5");
    }

    public MemberInfoCallback(TripDetailActivity owner) {
        this.activity = owner;
    }

    @Override
    public final boolean success(HttpMapiResponse<MemberInfoResponse> response) {
        // The member is the passenger of a return trip when the order names none.
        TripDetailActivity.setMemberInfo(activity, response.getContent());
        // Success and failure both return false, so MapiCallback gets the same answer from either
        // path.
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object response) {
        return false;
    }
}
