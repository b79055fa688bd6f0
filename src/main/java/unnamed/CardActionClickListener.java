/*
 * Handles taps on card-action views whose tag is a JSON object: a non-empty errMsg is shown as an
 * error, otherwise the tag's action and value are submitted through the card stage with a carrier
 * type appended.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

final class CardActionClickListener implements View.OnClickListener {
	CardActionClickListener(BaseCardStage stage) {
		this.stage = stage;
	}

	@Override
	public final void onClick(View v) {
		JSONObject tag = (JSONObject) v.getTag();
		String errMsg = JsonUtil.getString(tag, "errMsg");
		if (errMsg != null && !TextUtils.isEmpty(errMsg)) {
			stage.showError(errMsg);
		} else {
			String action = JsonUtil.getString(tag, "action");
			String value = JsonUtil.getString(tag, "value");
			String carrierTp;
			// The carrier type is 10 when an spay card is selected in the session and 2 otherwise;
			// for example, value x becomes x,"carrier_tp":10.
			if (stage.session.spayCardSelected) {
				carrierTp = "10";
			} else {
				carrierTp = "2";
			}
			stage.submitAction(action, value + ",\"carrier_tp\":" + carrierTp);
		}
	}

	final BaseCardStage stage;
}
