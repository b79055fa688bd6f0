/*
 * Decides from the server's send status whether the send-message activity opens its compose view
 * or only shows the server's tips. When sending is allowed, it restores the draft, focuses the
 * input, shows the send layout and adds a button for each quick message; otherwise it shows the
 * tips as a toast, if there are any.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.mapi.sendmessage.UserSubmitMessageStatusResponse;
import com.lorvalix.rollorder.sendmessage.SendMessageToDriverActivity;

public final class SubmitMessageStatusCallback extends MapiCallback<HttpMapiResponse<UserSubmitMessageStatusResponse>> {

	final SendMessageToDriverActivity activity;

	@Override
	public final boolean failure(boolean networkError, Object error) {
		return false;
	}

	@Override
	public final boolean success(
			HttpMapiResponse<UserSubmitMessageStatusResponse> response) {
		// A null response or content leaves the screen untouched; otherwise the status is stored
		// on the activity before it is tested.
		if (response != null && response.getContent() != null) {
			SendMessageToDriverActivity.setHasSendStatus(this.activity, response
					.getContent().getMessageStatus());

			// status 0 means no message may be sent now
			if (SendMessageToDriverActivity.getHasSendStatus(this.activity) == null
					|| SendMessageToDriverActivity.getHasSendStatus(
							this.activity).status != 0) {
				// A null status counts as allowed and takes the same path as any non-zero status.
				SendMessageToDriverActivity.getSubTitleView(this.activity)
						.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(SendMessageToDriverActivity
						.getDraftMessage(this.activity))) {
					SendMessageToDriverActivity
							.getMessageInput(this.activity)
							.setText(
									SendMessageToDriverActivity
											.getDraftMessage(this.activity));
					// The cursor goes after the restored draft, so a draft of "hello" gives
					// selection 5.
					SendMessageToDriverActivity
							.getMessageInput(this.activity)
							.setSelection(
									SendMessageToDriverActivity
											.getDraftMessage(this.activity)
											.length());
				}

				SendMessageToDriverActivity
						.getMessageInput(this.activity)
						.setFocusableInTouchMode(true);
				SendMessageToDriverActivity.getMessageInput(this.activity)
						.requestFocus();
				// The activity's input handler receives message 1 800 ms later, after focus has
				// been requested.
				SendMessageToDriverActivity.getInputHandler(this.activity)
						.sendEmptyMessageDelayed(1, 800L);
				SendMessageToDriverActivity.markComposing(this.activity);
				SendMessageToDriverActivity.getSendLayout(this.activity)
						.setVisibility(View.VISIBLE);
				SendMessageToDriverActivity.getRetryLayout(this.activity)
						.setVisibility(View.GONE);
				// Buttons are added only when the quick message list exists and is non-empty, and
				// clicks are bound after the buttons exist.
				if (SendMessageToDriverActivity.getQuickMessages(this.activity) != null
						&& SendMessageToDriverActivity.getQuickMessages(this.activity)
								.size() > 0) {
					SendMessageToDriverActivity
							.addMessageButtons(
									this.activity,
									SendMessageToDriverActivity
											.getSendMessageLayout(this.activity),
									SendMessageToDriverActivity
											.getQuickMessages(this.activity));
					SendMessageToDriverActivity.getOptionButtons(this.activity);
					this.activity.bindOptionClicks();
				}
			} else {
				// With status 0 no part of the compose view is shown, and empty tips show no toast
				// either.
				if (!TextUtils.isEmpty(SendMessageToDriverActivity
						.getHasSendStatus(this.activity).tips)) {
					this.activity.showToast(SendMessageToDriverActivity
							.getHasSendStatus(this.activity).tips);
				}
			}
		}

		return false;
	}

	public SubmitMessageStatusCallback(SendMessageToDriverActivity activity) {
		this.activity = activity;
	}
}
