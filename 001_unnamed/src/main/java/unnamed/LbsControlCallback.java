package unnamed;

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

    @Override
    public final boolean success(HttpMapiResponse<String> httpMapiResponse) {
        return false;
    }

    @Override
    public final boolean failure(boolean z, Object obj) {
        return false;
    }

    @Override
    public final void onSuccess(HttpMapiResponse<String> httpMapiResponse) {
    }
}
