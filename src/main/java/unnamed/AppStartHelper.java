/*
 * Builds one app start request per helper: the constructor fills it with the device id, the SDK
 * level, the fixed app version "600351", and the channel name and MAC address read from the given
 * context.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.homepage.mapi.appstart.AppStartRequest;

public final class AppStartHelper {
    public Context context;
    public AppStartRequest appStartRequest = new AppStartRequest();

    public AppStartHelper(Context context) {
        this.context = context;
        this.appStartRequest.setImei(PilotApp.getOrCreateDeviceId());
        this.appStartRequest.setVersion(Build.VERSION.SDK_INT);
        this.appStartRequest.setAppVersion("600351");
        this.appStartRequest.setChannelId(AppUtils.getChannelName(context));
        this.appStartRequest.setMac(AppUtils.getMacAddress(context));
    }
}
