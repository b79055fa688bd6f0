package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.hostchange.mapi.GetHostResponse;

/**
 * Hands host lookup results to the ConnectionListener passed in at construction.
 */
final class HostResultAdapter implements HostChangeHelper.HostCallback {
    final ConnectionListener connection;

    HostResultAdapter(ConnectionListener connection) {
        this.connection = connection;
    }

    @Override
    public final void onResult(HttpMapiResponse<GetHostResponse> response) {
    }

    static {
        ELibrary.getLibrary().i1("MjMy");
    }

}
