/*
 * Next-step handler that resets the host's state; unless the current view kind is already ACCOUNT,
 * it also clears the loading flag and switches the session to the ACCOUNT view before refreshing.
 */
package unnamed;

import android.view.View;

final class NextStepClickListener implements View.OnClickListener {
	NextStepClickListener(PayView host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		if (PayStateUtil.getViewKind(host.activity, host.session) == ViewKind.ACCOUNT.intValue()) {
			host.resetState();
			host.resetState();
		} else {
			host.resetState();
			if (host.session.loading) {
				host.resetState();
				host.session.loading = false;
			}

			host.session.viewKind = ViewKind.ACCOUNT;
			host.updateView();
		}
	}

	final PayView host;
}
