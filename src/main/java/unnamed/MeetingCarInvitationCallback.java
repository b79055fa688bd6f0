/*
 * Opens the invitation letters for a meeting car invitation request made from
 * RedeemCouponActivity. When the response content holds a non-empty invitation list, success
 * starts InvitationLetterActivity from the bound activity and passes that list as the
 * "invitationList" extra. Otherwise nothing opens. Both success and failure return false.
 */
package unnamed;

import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.InvitationLetterActivity;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.redeem.activity.RedeemCouponActivity;
import com.lorvalix.biz.mine.redeem.mapi.meetingcarinvitation.MeetingCarInvitaitonResponse;

/**
 * Callback for the meeting car invitation request made from RedeemCouponActivity.
 */
public final class MeetingCarInvitationCallback extends MapiCallback<HttpMapiResponse<MeetingCarInvitaitonResponse>> {
    /**
     * This activity is both the context for the new intent and the component that starts it.
     */
    final RedeemCouponActivity activity;

    static {
        ELibrary.getLibrary().i1("NjUz");
    }

    public MeetingCarInvitationCallback(RedeemCouponActivity redeemCouponActivity) {
        this.activity = redeemCouponActivity;
    }

    @Override
    public final boolean isShowToast() {
        // Returning true asks the MapiCallback base to show toasts for this request.
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<MeetingCarInvitaitonResponse> result) {
        // The redeemed meeting's invitations open as letters.
        if (result.getContent() != null && result.getContent().getInvitations() != null && !result.getContent().getInvitations().isEmpty()) {
            Intent intent = new Intent(activity, InvitationLetterActivity.class);
            intent.putExtra("invitationList", result.getContent().getInvitations());
            activity.startActivity(intent);
        }
        // Returns false whether or not the letter screen was started.
        return false;
    }

    @Override
    public final boolean failure(boolean isNetError, Object resp) {
        // Network and server failures are handled alike here: nothing is shown or started.
        return false;
    }
}
