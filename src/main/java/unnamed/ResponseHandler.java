/*
 * Handler callback for the panel. Message 2004 carries a request result Bundle, and message 2006
 * shows the session's error message. Results either show that error or submit the selected tag.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

final class ResponseHandler implements Handler.Callback {
    final PayPanel panel;

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 2004:
                // Any pending 2006 message is removed from the timeout handler once a result
                // arrives.
                panel.timeoutHandler.removeMessages(2006);
                Bundle bundle = (Bundle) message.obj;
                // A null bundle shows nothing and still returns true.
                if (bundle != null) {
                    if (!bundle.getBoolean("success")) {
                        PayPanel.showError(panel, panel.session.errorMessage);
                    } else {
                        JSONObject jSONObject;
                        // The result string is decrypted with the config key and then parsed. A
                        // parse failure or an error-carrying response shows the session error and
                        // returns false.
                        String str = AesUtil.decrypt(
                                bundle.getString("result"),
                                panel.config.key);
                        try {
                            jSONObject = new JSONObject(str);
                        } catch (JSONException jSONException) {
                            PayPanel.showError(panel, panel.session.errorMessage);
                            jSONException.printStackTrace();
                            return false;
                        }
                        if (!PayPanel.isErrorFree(jSONObject)) {
                            PayPanel.showError(panel, panel.session.errorMessage);
                            return false;
                        }

                        // On success, the selected tag is submitted together with the value from a
                        // fresh card check.
                        PayPanel.submitAction(panel, panel.selectedTag,
                                panel.cardStage.checkCards().value);
                    }
                }
                break;
            case 2006:
                PayPanel.showError(panel, panel.session.errorMessage);
                break;
        }
        // All other paths return true, including unknown message codes.
        return true;
    }

    ResponseHandler(PayPanel payPanel) {
        panel = payPanel;
    }
}
