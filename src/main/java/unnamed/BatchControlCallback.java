package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;

import java.util.ArrayList;

public final class BatchControlCallback extends MapiCallback<HttpMapiResponse<String>> {
    final LbsControlClient owner;
    final ArrayList pendingList;

    static {
        ELibrary.getLibrary().i1("NjM=");
    }

    public BatchControlCallback(final LbsControlClient owner,
                                final ArrayList pendingList) {
        this.owner = owner;
        this.pendingList = pendingList;
    }

    /**
     * The content is a JSON object of switch name to state; every switch asked for that it names is
     * stored (and put in the flag cache), the others keep their stored state.
     */
    @Override
    public final boolean success(final HttpMapiResponse<String> httpMapiResponse) {
        JSONObject states = LbsControlClient.parseContent(httpMapiResponse.getContent());
        if (states != null) {
            for (Object name : pendingList) {
                if (states.containsKey(name)) {
                    BooleanFlagStore.setFlag((String) name, LbsControlClient.isOn(states.get(name)));
                }
            }
        }
        owner.status = httpMapiResponse.getCode();
        owner.ready = true;
        return true;
    }

    /**
     * Nothing is shown: the switches keep their stored states.
     */
    @Override
    public final boolean failure(final boolean networkError, final Object error) {
        owner.msg = error instanceof HttpMapiResponse ? ((HttpMapiResponse) error).getMsg() : String.valueOf(error);
        return true;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final void onSuccess(final HttpMapiResponse<String> httpMapiResponse) {
        super.onSuccess(httpMapiResponse);
    }
}
