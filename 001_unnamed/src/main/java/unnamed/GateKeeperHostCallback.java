package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.hostchange.mapi.GetHostResponse;

/**
 * Receives the host lookup response for the GateKeeperConfig it was created for.
 */
public final class GateKeeperHostCallback implements HostChangeHelper.HostCallback {

    final GateKeeperConfig config;

    public GateKeeperHostCallback(GateKeeperConfig config) {
        this.config = config;
    }

    static {
        ELibrary.getLibrary().i1("NTEy");
    }

    @Override
    public final void onResult(HttpMapiResponse<GetHostResponse> response) {}
}
