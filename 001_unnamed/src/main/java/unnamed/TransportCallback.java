package unnamed;

import com.edog.ELibrary;
import com.lorvalix.ucardsdk.common.dto.TransportDTO;

/**
 * Push listener that covers the whole connection life: init, connect, loss, messages, errors and
 * stop.
 */
public final class TransportCallback implements PushListener {
    static {
        ELibrary.getLibrary().i1("NTEz");
    }

    @Override
    public final void onMessage(TransportDTO transportDTO) {}

    @Override
    public final void onInit() {}

    @Override
    public final void onStop() {}

    @Override
    public final void onConnectSuccess() {}

    @Override
    public final void onConnectLost() {}

    @Override
    public final void onError(Throwable throwable) {}
}
