/*
 * Applies a push host answer from HostChangeHelper to the shared GateKeeperConfig. A usable IP and
 * port are stored as the config's first and second values, and a running push client is moved to
 * them.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.lorvalix.UCARDeviceSDK.monitor.EventIdGenerator;
import com.lorvalix.UCARDeviceSDK.push.CPushClient;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.hostchange.mapi.GetHostResponse;
import com.lorvalix.basecommon.hostchange.mapi.HostEntry;

public final class GateKeeperHostCallback implements HostChangeHelper.HostCallback {

    final GateKeeperConfig config;

    public GateKeeperHostCallback(GateKeeperConfig config) {
        this.config = config;
    }

    static {
        ELibrary.getLibrary().i1("NTEy");
    }

    @Override
    public final void onResult(HttpMapiResponse<GetHostResponse> response) {
        // The push host the server named after too many reconnects: remember it as the current
        // one and move the running push client there.
        GetHostResponse hosts = response != null ? response.getContent() : null;
        HostEntry push = hosts != null ? hosts.getPushServerIP() : null;
        // A null response, content or entry, an empty IP, or a port of zero or below ends here
        // with nothing changed.
        if (push == null || TextUtils.isEmpty(push.getIp()) || push.getPort() <= 0) {
            return;
        }
        config.firstValue = push.getIp();
        config.secondValue = String.valueOf(push.getPort());
        // The values are saved even with no push client running; only the move is skipped then.
        if (UCarApplication.getcPushClient() != null) {
            CPushClient.changeTarget(EventIdGenerator.nextEventId(), "", push.getIp(), push.getPort());
        }
    }
}
