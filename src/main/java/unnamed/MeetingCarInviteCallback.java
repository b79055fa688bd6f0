/*
 * Handles the meeting-car invitation response for MeetingCarInvitePresenter. On success it records
 * on the presenter whether any invitation exists. When a view is attached, it also passes that
 * flag to the view's first toggle.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.redeem.mapi.meetingcarinvitation.MeetingCarInvitaitonResponse;

/**
 * Hides the loading indicator. isShowToast is not overridden, so MapiCallback's own setting
 * decides whether toasts appear.
 */
public final class MeetingCarInviteCallback extends MapiCallback<HttpMapiResponse<MeetingCarInvitaitonResponse>> {
    final MeetingCarInvitePresenter presenter;

    static {
        ELibrary.getLibrary().i1("OTMy");
    }

    public MeetingCarInviteCallback(MeetingCarInvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<MeetingCarInvitaitonResponse> response) {
        // The meeting-car icon shows while the member has invitations.
        MeetingCarInvitaitonResponse content = response.getContent();
        // The flag is false when the content or its invitation list is null, or the list is empty.
        // It is stored on the presenter even when no view is attached.
        presenter.meetingInviteShown = content != null && content.getInvitations() != null && !content.getInvitations().isEmpty();
        if (presenter.isViewAttached()) {
            ((ToggleView) presenter.getView()).setFirstToggle(presenter.meetingInviteShown);
        }
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object response) {
        // A failure leaves meetingInviteShown as it was.
        return false;
    }
}
