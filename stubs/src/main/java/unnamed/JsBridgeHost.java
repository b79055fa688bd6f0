/*
 * Stand-in for the Alipay SDK's script bridge of a sign-in page (named JsBridgeHost in this tree):
 * context the page's context, bridge what carries a call back to the page's script; sendError
 * answers a call with an error.
 */
package unnamed;

import android.content.Context;
import com.alipay.sdk.authjs.a;
import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeHost {
  public Context context;
  public Bridge bridge;

  public JsBridgeHost(Context context, Bridge bridge) {
    this.context = context;
    this.bridge = bridge;
  }

  public void sendError(String clientId, a.a_2 error) throws JSONException {
    JSONObject param = new JSONObject();
    param.put("error", error.ordinal());
    a answer = new a("callback");
    answer.i = clientId;
    answer.l = param;
    bridge.a(answer);
  }

  /** Carries a call to the page's script. */
  public interface Bridge {
    void a(a call);
  }
}
