/*
 * Handles the server's list of meeting-car invitations for a trip rated on AppraiseDriverActivity.
 * isShowLoading answers false. success starts InvitationLetterActivity with the whole list under
 * the invitationList extra.
 */
package unnamed;

import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.InvitationLetterActivity;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.redeem.mapi.meetingcarinvitation.MeetingCarInvitaitonResponse;
import com.lorvalix.biz.mine.trip.activity.AppraiseDriverActivity;

public final class MeetingInvitationCallback extends MapiCallback<HttpMapiResponse<MeetingCarInvitaitonResponse>> {

    final AppraiseDriverActivity activity;

    public MeetingInvitationCallback(AppraiseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    /** The rated meeting trip's next invitation, if any, opens as a letter. */
    @Override
    public final boolean success(HttpMapiResponse<MeetingCarInvitaitonResponse> mapiResponse) {
        // Missing content, a null list or an empty list opens nothing, and the rating page stays
        // as it is.
        if (mapiResponse.getContent() != null && mapiResponse.getContent().getInvitations() != null
                && !mapiResponse.getContent().getInvitations().isEmpty()) {
            // The intent is built from the rating activity itself, so the letter opens on top of
            // it.
            Intent intent = new Intent(activity, InvitationLetterActivity.class);
            intent.putExtra("invitationList", mapiResponse.getContent().getInvitations());
            activity.startActivity(intent);
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object errorEntry) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("NjY1");
    }

}
