/*
 * TimerTask that answers a JS bridge call. It builds {"toastCallBack":"true"}, places it in a new
 * "callback" object that copies field i from the request, and sets that object's l field to the
 * result. It then passes the object to the owner's bridge.
 */
package unnamed;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

final class ToastCallbackTask extends TimerTask {

    final JsBridgeHost owner;
    final com.alipay.sdk.authjs.a request;

    ToastCallbackTask(JsBridgeHost host, com.alipay.sdk.authjs.a callRequest) {
        owner = host;
        request = callRequest;
    }

    @Override
    public final void run() {
        JSONObject result = new JSONObject();
        try {
            result.put("toastCallBack", "true");
        } catch (JSONException e) {
        }
        com.alipay.sdk.authjs.a resp = new com.alipay.sdk.authjs.a("callback");
        resp.i = request.i;
        resp.l = result;
        this.owner.bridge.a(resp);
    }
}
