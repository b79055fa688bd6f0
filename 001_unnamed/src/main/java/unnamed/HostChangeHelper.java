package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.hostchange.mapi.GetHostResponse;

public final class HostChangeHelper {

    /**
     * Callback handed to fetchHost that receives the wrapped host lookup response.
     */
    public interface HostCallback {
        void onResult(HttpMapiResponse<GetHostResponse> result);
    }

    public static void fetchHost(Context context, String eventCode, String hostName, String port, HostCallback callback) {
    }

    static {
        ELibrary.getLibrary().i1("MjI4");
    }

}
