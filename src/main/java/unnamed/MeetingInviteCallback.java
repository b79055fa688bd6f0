/*
 * Request callback bound to one invitation holder and one item. Success and failure both return
 * false without reading the response. The loading indicator is off and toasts are switched on.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.redeem.mapi.meetingcarinvitation.MeetingCarInvitaitonResponse;
import com.lorvalix.biz.mine.wallet.mode.InvitationListMeetingItemInfo;

/**
 * Callback for one meeting invite; itemInfo is fixed per instance, so each request needs its own
 * callback.
 */
final class MeetingInviteCallback extends MapiCallback<HttpMapiResponse<MeetingCarInvitaitonResponse>> {
	final InvitationListHolder holder;
	final InvitationListMeetingItemInfo itemInfo;

	static {
		ELibrary.getLibrary().i1("ODI1");
	}

	MeetingInviteCallback(final InvitationListHolder holder, final InvitationListMeetingItemInfo itemInfo) {
		super();
		this.holder = holder;
		this.itemInfo = itemInfo;
	}

	@Override
	public final boolean success(final HttpMapiResponse<MeetingCarInvitaitonResponse> response) {
		return false;
	}

	@Override
	public final boolean failure(boolean networkError, Object error) {
		return false;
	}

	@Override
	public final boolean isShowLoading() {
		return false;
	}

	@Override
	public final boolean isShowToast() {
		// Toasts are requested here, overriding MapiCallback's own choice.
		return true;
	}
}
