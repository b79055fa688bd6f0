package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.hostchange.mapi.GetHostRequest;
import com.lorvalix.basecommon.hostchange.mapi.GetHostResponse;

public final class HostChangeHelper {

    /**
     * Callback handed to fetchHost that receives the wrapped host lookup response.
     */
    public interface HostCallback {
        void onResult(HttpMapiResponse<GetHostResponse> result);
    }

    /**
     * Asks the server for the push and monitor hosts (hostPushMonitorData). eventCode is the
     * reason (UCarNewApp sends "3" at start, the push receiver "1" after too many reconnects,
     * with the host and port that failed). The answer is saved (see HostChangeCallback) and then
     * handed to callback, which may be null.
     */
    public static void fetchHost(Context context, String eventCode, String hostName, String port, HostCallback callback) {
        GetHostRequest request = new GetHostRequest();
        request.setType(eventCode);
        request.setErrorIp(hostName);
        request.setErrorPort(port);
        MapiRequestDispatcher.send(context, request, new HostChangeCallback(callback));
    }

    static {
        ELibrary.getLibrary().i1("MjI4");
    }

}
