package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.hostchange.mapi.GetHostResponse;
import com.lorvalix.basecommon.hostchange.mapi.HostEntry;

/**
 * Network callback for the host lookup. It holds the HostCallback supplied at construction and
 * returns booleans to MapiCallback from both success and failure.
 */
final class HostChangeCallback extends MapiCallback<HttpMapiResponse<GetHostResponse>> {

    final HostChangeHelper.HostCallback callback;

    HostChangeCallback(HostChangeHelper.HostCallback callback) {
        this.callback = callback;
    }

    /**
     * Keeps the push host and port (read by UCarNewApp when the push client starts) and the
     * reconnect limit (read by UcarPushReceiver), then passes the answer on.
     */
    @Override
    public final boolean success(HttpMapiResponse<GetHostResponse> response) {
        GetHostResponse hosts = response.getContent();
        if (hosts != null) {
            HostEntry push = hosts.getPushServerIP();
            if (push != null && !TextUtils.isEmpty(push.getIp()) && push.getPort() > 0) {
                PrefsUtils.putString("key_push_host_ip", push.getIp());
                PrefsUtils.putString("key_push_host_port", String.valueOf(push.getPort()));
            }
            if (hosts.getReconnectTimes() > 0) {
                PrefsUtils.putInt("key_reconnect_times", hosts.getReconnectTimes());
            }
        }
        if (callback != null) {
            callback.onResult(response);
        }
        return true;
    }

    /**
     * The old hosts stay; nothing is shown, this lookup runs in the background.
     */
    @Override
    public final boolean failure(boolean networkError, Object exception) {
        return true;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("MjI5");
    }

}
