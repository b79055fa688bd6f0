/*
 * Opens the user protocol page: it hides the host's input helper and the soft keyboard, logs an
 * event named eventPrefix plus _open_user_protocol, then opens the protocol's title and URL.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ProtocolClickListener implements View.OnClickListener {
	final PayView host;

	@Override
	public final void onClick(View v) {
		host.inputHelper.hide();
		InputMethodManager imm = (InputMethodManager) host.activity.getSystemService("input_method");
		imm.hideSoftInputFromWindow(host.getWindowToken(), 0);
		host.logEvent(host.activity, host.eventPrefix + "_open_user_protocol");
		host.openProtocol(host.protocol.title, host.protocol.url);
	}

	ProtocolClickListener(PayView host) {
		this.host = host;
	}
}
