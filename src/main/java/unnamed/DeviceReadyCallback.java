package unnamed;

import java.util.ArrayList;

/**
 * Told when the pay devices (cards in the phone's wallet) have been found.
 */
public interface DeviceReadyCallback {
    void onDevicesReady(ArrayList<PayDevice> devices);
}
