/*
 * When started, it passes the click listener's activity to the static H5AuthActivity.a call on
 * this new thread instead of the caller's.
 */
package unnamed;

import com.alipay.sdk.app.H5AuthActivity;

final class H5AuthThread extends Thread {
	final H5AuthClickListener listener;

	H5AuthThread(H5AuthClickListener paramH5AuthClickListener) {
		this.listener = paramH5AuthClickListener;
	}

	public final void run() {
		H5AuthActivity.a(this.listener.activity);
	}
}
