/*
 * Handles taps on views tagged with a JSON object: a non-empty errMsg is shown through the host,
 * otherwise the tag's action and value are submitted.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

final class PayResultClickListener implements View.OnClickListener {
	PayResultClickListener(PayView host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		JSONObject tag = (JSONObject) v.getTag();
		String errMsg = JsonUtil.getString(tag, "errMsg");
		if (errMsg != null && !TextUtils.isEmpty(errMsg)) {
			host.showErrorMessage(errMsg);
		} else {
			String action = JsonUtil.getString(tag, "action");
			String value = JsonUtil.getString(tag, "value");
			// The carrier type here is always the quoted string 7; for example, value x becomes
			// x,"carrier_tp":"7".
			host.submitAction(action, value + ",\"carrier_tp\":\"7\"");
		}
	}

	final PayView host;
}
