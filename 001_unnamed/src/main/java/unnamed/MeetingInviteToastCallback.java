package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.redeem.mapi.meetingcarinvitation.MeetingCarInvitaitonResponse;

/**
 * Same response type as MeetingInviteCallback. It differs by forcing toasts on, so the user sees
 * request messages.
 */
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
        return false;
    }

    @Override
    public final boolean failure(boolean isValid, Object response) {
        return false;
    }
}
