package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class LbsControlCallback extends MapiCallback<HttpMapiResponse<String>> {
    final LbsControlClient owner;
    final String serviceKey;
    final LbsControlClient.LbsControlListener listener;

    static {
        ELibrary.getLibrary().i1("NjI=");
    }

    LbsControlCallback(LbsControlClient owner, String serviceKey, LbsControlClient.LbsControlListener listener) {
        this.owner = owner;
        this.serviceKey = serviceKey;
        this.listener = listener;
    }

    /**
     * The content is a JSON object with the switch's "status" (and a "msg"): kept on the client and
     * stored as the switch's state, then the listener is told.
     */
    @Override
    public final boolean success(HttpMapiResponse<String> httpMapiResponse) {
        JSONObject answer = LbsControlClient.parseContent(httpMapiResponse.getContent());
        if (answer != null) {
            try {
                owner.status = answer.getIntValue("status");
            } catch (JSONException | NumberFormatException e) {
                // status is not numeric here; the switch state below still comes from isOn
            }
            owner.msg = answer.getString("msg") != null ? answer.getString("msg") : "";
            BooleanFlagStore.setFlag(serviceKey, LbsControlClient.isOn(answer.get("status")));
        }
        owner.ready = true;
        if (listener != null) {
            listener.onComplete();
        }
        return true;
    }

    /**
     * Silent: the switch keeps its stored state; the listener is still told.
     */
    @Override
    public final boolean failure(boolean networkError, Object error) {
        if (listener != null) {
            listener.onComplete();
        }
        return true;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final void onSuccess(HttpMapiResponse<String> httpMapiResponse) {
        super.onSuccess(httpMapiResponse);
    }
}
