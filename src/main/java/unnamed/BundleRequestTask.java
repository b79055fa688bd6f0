/*
 * Runnable that asks the host view for a Bundle by key and parameters, then hands the result to
 * the host's main handler.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

final class BundleRequestTask implements Runnable {

	@Override
	public final void run() {
		Bundle bundle = host.requestBundle(key, params);
		// The message is sent with what 0, and its obj is the bundle or null; the handler
		// processes it on the handler's own thread.
		host.mainHandler.sendMessage(host.mainHandler.obtainMessage(0, bundle == null ? null : bundle));
	}

	BundleRequestTask(PayView host, String key, HashMap params) {
		this.host = host;
		this.key = key;
		this.params = params;
	}

	final PayView host;
	final String key;
	final HashMap params;
}
