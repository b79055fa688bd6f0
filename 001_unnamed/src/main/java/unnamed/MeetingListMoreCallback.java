package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.mapi.invitationmeeting.InvitationMeetingResponse;

/**
 * Callback for further meeting pages; unlike the first-page callback it has no list view or
 * refresh flag.
 */
final class MeetingListMoreCallback extends MapiCallback<HttpMapiResponse<InvitationMeetingResponse>> {
	final InvitationListHolder holder;
	final MeetingListController controller;

	static {
		ELibrary.getLibrary().i1("ODI0");
	}

	MeetingListMoreCallback(final InvitationListHolder holder, final MeetingListController controller) {
		this.holder = holder;
		this.controller = controller;
	}

	@Override
	public final boolean success(HttpMapiResponse<InvitationMeetingResponse> response) {
		return false;
	}

	@Override
	public final boolean failure(boolean var1, Object var2) {
		return false;
	}
}
