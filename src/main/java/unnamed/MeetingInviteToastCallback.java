/*
 * Handles the meeting-car invitation request sent when the icon is tapped; loading is hidden and
 * toasts are allowed.
 */
package unnamed;

import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.InvitationLetterActivity;
import com.lorvalix.biz.mine.redeem.mapi.meetingcarinvitation.MeetingCarInvitaitonResponse;

public final class MeetingInviteToastCallback extends MapiCallback<HttpMapiResponse<MeetingCarInvitaitonResponse>> {
    final MeetingCarInvitePresenter presenter;

    static {
        ELibrary.getLibrary().i1("OTM0");
    }

    public MeetingInviteToastCallback(MeetingCarInvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<MeetingCarInvitaitonResponse> response) {
        // A tap on the icon: the invitation letters open; when none are left the icon goes and
        // the tip says so.
        MeetingCarInvitaitonResponse content = response.getContent();
        // Null content, a null list and an empty list all count as no invitations left.
        if (content != null && content.getInvitations() != null && !content.getInvitations().isEmpty()) {
            Intent intent = new Intent(presenter.mContext, InvitationLetterActivity.class);
            // The invitation list goes to the letter page as the "invitationList" extra.
            intent.putExtra("invitationList", content.getInvitations());
            presenter.mContext.startActivity(intent);
        } else {
            // Cleared so that a later onPageShow keeps the first icon hidden.
            presenter.meetingInviteShown = false;
            if (presenter.isViewAttached()) {
                ((ToggleView) presenter.getView()).setFirstToggle(false);
            }
            // Type 1 picks the meeting-car tip text rather than the party one.
            MeetingCarInvitePresenter.showInviteTipDialog(presenter, 1);
        }
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object response) {
        return false;
    }
}
