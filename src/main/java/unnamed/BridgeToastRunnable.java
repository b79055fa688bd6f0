/*
 * Runs one JS bridge command on whatever thread runs this Runnable. A "toast" command shows a
 * Toast with the command's content, then starts a new Timer that runs a ToastCallbackTask after
 * the command's duration.
 */
package unnamed;

import android.widget.Toast;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

final class BridgeToastRunnable implements Runnable {
	final JsBridgeHost bridge;
	final com.alipay.sdk.authjs.a command;

	BridgeToastRunnable(final JsBridgeHost bridge, final com.alipay.sdk.authjs.a command) {
		super();
		this.bridge = bridge;
		this.command = command;
	}

	@Override
	public final void run() {
		JsBridgeHost host = this.bridge;
		com.alipay.sdk.authjs.a call = this.command;
		if (call != null && "toast".equals(call.k)) {
			JSONObject params = call.l;
			String content = params.optString("content");
			int duration = params.optInt("duration");
			int toastLength;
			// Durations below 2500 pick Toast.LENGTH_SHORT (0) and the rest pick LENGTH_LONG (1).
			// For example, 1200 gives 0 and 3000 gives 1.
			if (duration < 2500) {
				toastLength = 0;
			} else {
				toastLength = 1;
			}

			// The Toast itself is only short or long. The Timer delay uses the raw duration,
			// clamped at zero because Timer.schedule throws on a negative delay, so -5 waits 0 ms.
			Toast.makeText(host.context, content, toastLength).show();
			(new Timer())
					.schedule(new ToastCallbackTask(host, call), Math.max(duration, 0));
		}

		com.alipay.sdk.authjs.a.a_2 error = com.alipay.sdk.authjs.a.a_2.NONE_ERROR;
		if (error != com.alipay.sdk.authjs.a.a_2.NONE_ERROR) {
			try {
				this.bridge.sendError(this.command.i, error);
			} catch (JSONException e) {
				;
			}
		}
	}
}
