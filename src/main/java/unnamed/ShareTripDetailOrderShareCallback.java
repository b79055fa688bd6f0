/*
 * Stores the order share information returned by the server into the share trip detail fragment
 * through its static setOrderShareInfo accessor, whenever the body is present.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.fragment.ShareTripDetailFragment;
import com.lorvalix.biz.mine.trip.mapi.ordershare.OrderShareInfoResponse;

public final class ShareTripDetailOrderShareCallback extends MapiCallback<HttpMapiResponse<OrderShareInfoResponse>> {
    static {
        ELibrary.getLibrary().i1("NzEw");
    }

    final ShareTripDetailFragment shareTripDetailFragment;

    public ShareTripDetailOrderShareCallback(ShareTripDetailFragment shareTripDetailFragment) {
        this.shareTripDetailFragment = shareTripDetailFragment;
    }

    @Override
    public final boolean success(HttpMapiResponse<OrderShareInfoResponse> response) {
        // The texts the two share buttons send.
        if (response.getContent() != null) {
            // This has no isAdded check, unlike the fee callbacks, so the info is stored even on a
            // detached fragment. A missing body leaves whatever was stored before in place.
            ShareTripDetailFragment.setOrderShareInfo(shareTripDetailFragment, response.getContent());
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object reason) {
        // Failure leaves the stored share info untouched.
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
