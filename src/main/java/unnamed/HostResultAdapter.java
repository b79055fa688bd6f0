/*
 * Applies a host lookup answer for the ConnectionListener that asked: the reconnect limit first,
 * then, for a usable monitor host, the stored monitor URL and the running client's target.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.lorvalix.UCARDeviceSDK.monitor.CMonitorClient;
import com.lorvalix.UCARDeviceSDK.monitor.EventIdGenerator;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.hostchange.mapi.GetHostResponse;
import com.lorvalix.basecommon.hostchange.mapi.HostEntry;

final class HostResultAdapter implements HostChangeHelper.HostCallback {
    final ConnectionListener connection;

    HostResultAdapter(ConnectionListener connection) {
        this.connection = connection;
    }

    /**
     * The monitor host the server named: kept as the monitor URL and, when the monitor client
     * runs, moved there; the server's reconnect limit replaces the listener's.
     */
    @Override
    public final void onResult(HttpMapiResponse<GetHostResponse> response) {
        GetHostResponse hosts = response != null ? response.getContent() : null;
        // A missing response or content changes nothing, and the listener keeps its current limit.
        if (hosts == null) {
            return;
        }
        // setMaxReconnects ignores values of zero or below, so an answer without a limit keeps the
        // old one, for example 20.
        connection.setMaxReconnects(hosts.getReconnectTimes());
        HostEntry monitor = hosts.getMonitorServerIP();
        // Without an IP and a positive port, only the limit is applied.
        if (monitor == null || TextUtils.isEmpty(monitor.getIp()) || monitor.getPort() <= 0) {
            return;
        }
        PilotApp.setMonitorUrl(monitor.getIp());
        // The URL is stored even when no monitor client runs; the target moves only when one
        // exists.
        if (UCarApplication.getcMonitorClient() != null) {
            CMonitorClient.changeTarget(EventIdGenerator.nextEventId(), "", monitor.getIp(), monitor.getPort());
        }
    }

    static {
        ELibrary.getLibrary().i1("MjMy");
    }

}
