/*
 * Handles the answer to a message revoke request for the send-message activity, closing the
 * activity once the revoke is confirmed.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.mapi.sendmessage.UserRovkeMessageResponse;
import com.lorvalix.rollorder.sendmessage.SendMessageToDriverActivity;

public final class RevokeMessageCallback extends MapiCallback<HttpMapiResponse<UserRovkeMessageResponse>> {

	final SendMessageToDriverActivity activity;

	@Override
	public final boolean failure(boolean networkError, Object error) {
		return false;
	}

	@Override
	public final boolean success(
			HttpMapiResponse<UserRovkeMessageResponse> response) {
		// The status is stored on the activity even when it is not 1. Only status 1 with non-empty
		// tips shows the tips as a toast and finishes the activity, while a null response or
		// content leaves everything as it was.
		if (response != null && response.getContent() != null) {
			SendMessageToDriverActivity.setRevokeStatus(this.activity, response
					.getContent().getMessageStatus());
			if (SendMessageToDriverActivity.getRevokeStatus(this.activity) != null
					&& SendMessageToDriverActivity.getRevokeStatus(this.activity).status == 1
					&& !TextUtils.isEmpty(SendMessageToDriverActivity
							.getRevokeStatus(this.activity).tips)) {
				this.activity.showToast(SendMessageToDriverActivity
						.getRevokeStatus(this.activity).tips);
				this.activity.finish();
			}
		}

		return false;
	}

	public RevokeMessageCallback(SendMessageToDriverActivity activity) {
		this.activity = activity;
	}
}
