/*
 * Close button handler that only dismisses the host view, leaving session status and payment
 * untouched.
 */
package unnamed;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	CloseClickListener(PayView host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		host.dismiss();
	}

	final PayView host;
}
