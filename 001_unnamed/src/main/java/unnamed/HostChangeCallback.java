package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.hostchange.mapi.GetHostResponse;

/**
 * Network callback for the host lookup. It holds the HostCallback supplied at construction and
 * returns booleans to MapiCallback from both success and failure.
 */
final class HostChangeCallback extends MapiCallback<HttpMapiResponse<GetHostResponse>> {

    final HostChangeHelper.HostCallback callback;

    HostChangeCallback(HostChangeHelper.HostCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean success(HttpMapiResponse<GetHostResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean retriable, Object exception) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("MjI5");
    }

}
