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
		holder.refreshing = false;
		if (response.getContent() != null && response.getContent().getInvitations() != null && !response.getContent().getInvitations().isEmpty()) {
			controller.items.addAll(response.getContent().getInvitations());
		} else {
			// An empty page: the next try asks for the same page again.
			holder.meetingRequest.setPageNo(holder.meetingRequest.getPageNo() - 1);
		}
		controller.notifyDataSetChanged();
		return false;
	}

	@Override
	public final boolean failure(boolean networkError, Object error) {
		// The page was not read, so the next try asks for it again.
		holder.refreshing = false;
		holder.meetingRequest.setPageNo(holder.meetingRequest.getPageNo() - 1);
		return false;
	}
}
