/*
 * Callback for the push test request. It wraps the raw response text in JSON, logs it, hides
 * loading and shows the text as a toast.
 */
package unnamed;

import android.text.TextUtils;

import com.ixratia.ucar.testdebug.PushTestActivity;
import com.lorvalix.base.mapi.HttpMapiResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushTestCallback extends MapiCallback<HttpMapiResponse<?>> {
    final PushTestActivity activity;

    public PushTestCallback(PushTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String decodeResponse(String rawData) {
        // The text is wrapped under the key "result", so "ok" becomes {"result":"ok"}. If put
        // throws, the trace is printed and "{}" is returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", rawData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        // success and failure do no work here and return false; the response is handled in
        // onSuccess.
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object response) {
        return false;
    }

    @Override
    public final void onSuccess(HttpMapiResponse<?> responseInfo) {
        LogUtils.logDebug("pushTest:" + (responseInfo != null ? responseInfo.rawData() : null));
        activity.showLoading(false);
        // Loading is hidden in every case, but a null response or empty raw data shows no toast.
        if (responseInfo != null && !TextUtils.isEmpty(responseInfo.rawData())) {
            activity.showToast(responseInfo.rawData());
        }
    }
}
