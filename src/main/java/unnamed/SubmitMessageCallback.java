/*
 * Handles the answer to a submitted driver message, closing the send-message activity once the
 * server confirms it.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.mapi.sendmessage.UserSubmitMessageResponse;
import com.lorvalix.rollorder.sendmessage.SendMessageToDriverActivity;

public final class SubmitMessageCallback extends
		MapiCallback<HttpMapiResponse<UserSubmitMessageResponse>> {

	final SendMessageToDriverActivity activity;

	@Override
	public final boolean failure(boolean networkError, Object error) {
		// A failure leaves the activity open with nothing shown by this callback.
		return false;
	}

	@Override
	public final boolean success(
			HttpMapiResponse<UserSubmitMessageResponse> response) {
		if (response != null && response.getContent() != null) {
			SendMessageToDriverActivity.setSubmitStatus(this.activity, response
					.getContent().getMessageStatus());
			// The returned status is stored even when the activity stays open. Only status 1 with
			// non-empty tips leads to a toast and finish, and a null response or content changes
			// nothing.
			if (SendMessageToDriverActivity.getSubmitStatus(this.activity) != null
					&& SendMessageToDriverActivity.getSubmitStatus(this.activity).status == 1
					&& !TextUtils.isEmpty(SendMessageToDriverActivity
							.getSubmitStatus(this.activity).tips)) {
				this.activity.showToast(SendMessageToDriverActivity
						.getSubmitStatus(this.activity).tips);
				this.activity.finish();
			}
		}

		return false;
	}

	public SubmitMessageCallback(SendMessageToDriverActivity activity) {
		this.activity = activity;
	}
}
