/*
 * Cancel button handler that dismisses the host view, marks the session status as cancel, then
 * finishes payment.
 */
package unnamed;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	CancelClickListener(PayView host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		host.dismiss();
		// The status is set before finishPay, so that call sees cancel.
		host.session.statusInfo.status = "cancel";
		host.finishPay();
	}

	final PayView host;
}
