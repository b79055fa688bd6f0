/*
 * Enables the activity's subtitle view while the message input holds text and disables it when the
 * input is empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorvalix.rollorder.sendmessage.SendMessageToDriverActivity;

public final class SendMessageTextWatcher implements TextWatcher {

	final SendMessageToDriverActivity activity;

	@Override
	public final void afterTextChanged(Editable editable) {
		// This runs after every edit, so deleting the last character disables the view at once.
		if (!TextUtils.isEmpty(editable.toString())) {
			SendMessageToDriverActivity
					.getSubTitleView(this.activity).setEnabled(true);
		} else {
			SendMessageToDriverActivity.getSubTitleView(this.activity)
					.setEnabled(false);
		}

	}

	/**
	 * Only the final text is checked, so this callback and onTextChanged do nothing.
	 */
	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before,
			int count) {
	}

	public SendMessageTextWatcher(SendMessageToDriverActivity activity) {
		this.activity = activity;
	}
}
