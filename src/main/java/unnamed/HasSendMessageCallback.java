/*
 * Receives the answer to a request for the message already sent to the driver and shows that
 * message in the activity.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.mapi.sendmessage.UserHasSendMessageResponse;
import com.lorvalix.rollorder.sendmessage.SendMessageToDriverActivity;

public final class HasSendMessageCallback extends MapiCallback<HttpMapiResponse<UserHasSendMessageResponse>> {

	final SendMessageToDriverActivity activity;

	@Override
	public final boolean failure(boolean networkError, Object error) {
		return false;
	}

	@Override
	public final boolean success(
			HttpMapiResponse<UserHasSendMessageResponse> response) {
		// A null response or content does nothing; otherwise the message is stored as the
		// activity's draft first, and the view is set from that stored draft only when it is
		// non-empty.
		if (response != null && response.getContent() != null) {
			SendMessageToDriverActivity.setDraftMessage(this.activity, response
					.getContent().getMessage());
			if (!TextUtils.isEmpty(SendMessageToDriverActivity
					.getDraftMessage(this.activity))) {
				SendMessageToDriverActivity.getHasSendMessageView(this.activity)
						.setText(
								SendMessageToDriverActivity
										.getDraftMessage(this.activity));
			}
		}

		return false;
	}

	public HasSendMessageCallback(SendMessageToDriverActivity activity) {
		this.activity = activity;
	}
}
