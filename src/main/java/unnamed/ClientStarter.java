/*
 * Holds the arguments of CPushClient2.startAsync so that startWithRetry runs on the thread
 * startAsync creates. startWithRetry blocks until a start succeeds or stop() is called.
 */
package unnamed;

import android.content.Context;

final class ClientStarter implements Runnable {
    final Context context;
    final String deviceId;
    final PushListener listener;
    final TagSource tagSource;
    final String appVersion;
    final String netManagerUrl;
    final long reconnectInterval;
    final String systemName;

    ClientStarter(Context context, String deviceId, PushListener listener, TagSource tagSource,
                  String appVersion, String netManagerUrl, long reconnectInterval, String systemName) {
        this.context = context;
        this.deviceId = deviceId;
        this.listener = listener;
        this.tagSource = tagSource;
        this.appVersion = appVersion;
        this.netManagerUrl = netManagerUrl;
        this.reconnectInterval = reconnectInterval;
        this.systemName = systemName;
    }

    @Override
    public final void run() {
        // Keeps this thread busy for as long as the retry loop runs.
        CPushClient2.startWithRetry(this.context, this.deviceId, this.listener, this.tagSource,
                this.appVersion, this.netManagerUrl, this.reconnectInterval, this.systemName);
    }
}
