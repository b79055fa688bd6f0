package unnamed;

import com.lorvalix.UCARDeviceSDK.monitor.CMonitorClient;
import com.lorvalix.UCARDeviceSDK.monitor.DeviceInfo;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.config.EnvConfig;
import com.lorvalix.base.mode.Account;

/**
 * Starts the device monitor client on the monitor host, reporting this device and its user.
 */
public final class AppMonitorManager {

    public final void startMonitor() {
        PilotApp app = PilotApp.instance;
        DeviceInfo deviceInfo = new DeviceInfo();
        Account account = PilotApp.getAccount();
        deviceInfo.userId = account != null ? account.id : "";
        deviceInfo.imei = unnamed.DeviceInfo.getImei();
        deviceInfo.channel = app.getTdChannelId();
        deviceInfo.appVersion = "600351";
        deviceInfo.cityId = app.cityInfo != null ? app.cityInfo.cityId : "";
        // Seconds between the service's heartbeats, as the monitor SDK's own client beats (MonitorNettyClient).
        deviceInfo.interval = 10;
        CMonitorClient.init("-1", app.getTopActivityClassName(), PilotApp.getOrCreateDeviceId(), PilotApp.getContext(), null,
                PilotApp.getMonitorHost(), EnvConfig.MONITOR_PORT, deviceInfo);
    }
}
