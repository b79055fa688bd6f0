package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.redeem.mapi.meetingcarinvitation.MeetingCarInvitaitonResponse;
import com.lorvalix.biz.mine.trip.activity.AppraiseDriverActivity;

/**
 * Callback for the meeting-car invitation request from AppraiseDriverActivity.
 */
public final class MeetingInvitationCallback extends MapiCallback<HttpMapiResponse<MeetingCarInvitaitonResponse>> {

    final AppraiseDriverActivity activity;

    public MeetingInvitationCallback(AppraiseDriverActivity activity) {
        this.activity = activity;
    }

    /**
     * Answers false, so the base callback's loading option is off.
     */
    @Override
    public final boolean isShowLoading() {
        return false;
    }

    /**
     * Both success and failure return false for every input.
     */
    @Override
    public final boolean success(HttpMapiResponse<MeetingCarInvitaitonResponse> mapiResponse) {
        return false;
    }

    @Override
    public final boolean failure(boolean dataException, Object errorEntry) {
        return false;
    }

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjY1");
    }

}
