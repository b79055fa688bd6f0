/*
 * Receives a batch of ready devices and appends any non-empty batch to the plugin's device list,
 * then refreshes the plugin.
 */
package unnamed;

import java.util.ArrayList;

final class DeviceReadyListener
        implements DeviceReadyCallback {
    final DevicePlugin owner;

    DeviceReadyListener(DevicePlugin plugin) {
        owner = plugin;
    }

    @Override
    public final void onDevicesReady(
            ArrayList<PayDevice> arrayList) {
        LogUtils.log("uppay",
                "deviceReady +++");
        if (arrayList != null && arrayList.size() > 0) {
            // The list is created on first use, sized to the first batch. Later batches are
            // appended, so a device reported twice appears twice.
            if (owner.devices == null) {
                owner.devices = new ArrayList<>(
                        arrayList.size());
            }
            owner.devices.addAll(arrayList);
        }
        // The refresh runs even when the batch is null or empty.
        owner.refresh();
        LogUtils.log("uppay", "deviceReady ---");
    }
}
