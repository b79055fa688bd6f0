/*
 * Request callback for the share reward offer on TripDetailActivity. Only a successful response
 * that carries a description can lead to the offer being stored and shown; failure does nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.mode.ShareRewardInfo;

public final class ShareRewardCallback extends MapiCallback<HttpMapiResponse<ShareRewardInfo>> {
    final TripDetailActivity activity;

    static {
        ELibrary.getLibrary().i1("Njkw");
    }

    public ShareRewardCallback(TripDetailActivity owner) {
        this.activity = owner;
    }

    @Override
    public final boolean success(HttpMapiResponse<ShareRewardInfo> response) {
        // A reward offer for sharing this trip shows once, as a dialog.
        ShareRewardInfo info = response.getContent();
        // Skips a null offer, a null or empty description, an activity that already holds an
        // offer, and a finishing activity. For example, a description of "" stops here. Storing
        // the offer first makes any later response fail this check.
        if (info != null && info.getDesc() != null && !info.getDesc().isEmpty()
                && TripDetailActivity.getShareRewardInfo(activity) == null && !activity.isFinishing()) {
            TripDetailActivity.setShareRewardInfo(activity, info);
            TripDetailActivity.showShareRewardDialog(activity, info);
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object response) {
        return false;
    }
}
