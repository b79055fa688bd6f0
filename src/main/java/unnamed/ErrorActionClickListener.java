/*
 * Reads the JSON object stored as the clicked view's tag. A non-empty "errMsg" is shown as an
 * error. Otherwise the "action" and "value" are submitted.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

final class ErrorActionClickListener implements View.OnClickListener {
    final PayPanel panel;

    ErrorActionClickListener(PayPanel payPanel) {
        panel = payPanel;
    }

    @Override
    public final void onClick(View view) {
        JSONObject jSONObject = (JSONObject) view.getTag();
        String errMsg = JsonUtil.getString(jSONObject, "errMsg");
        if (errMsg == null || TextUtils.isEmpty(errMsg)) {
            String action = JsonUtil.getString(jSONObject, "action");
            String value = JsonUtil.getString(jSONObject, "value");
            // A fixed carrier_tp member is appended as raw JSON text. For example, the value
            // "a":"1" becomes "a":"1","carrier_tp":"9". A null value is appended as the text
            // "null".
            StringBuilder stringBuilder = new StringBuilder()
                    .append(value)
                    .append(",\"carrier_tp\":").append('"').append("9")
                    .append('"');

            PayPanel.submitAction(panel, action, stringBuilder.toString());
            return;
        }

        PayPanel.showError(panel, errMsg);
    }

}
