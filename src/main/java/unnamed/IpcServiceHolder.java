/*
 * Holds a lazily created shared instance, which the plugin install callback sets, and the
 * ServiceConnection used when binding IPCService. Both connection callbacks ignore the component
 * and binder they receive.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class IpcServiceHolder {
    static IpcServiceHolder instance;

    static final class IpcServiceConnection implements ServiceConnection {
        @Override
        public final void onServiceConnected(ComponentName paramComponentName,
                                             IBinder paramIBinder) {
        }

        @Override
        public final void onServiceDisconnected(ComponentName paramComponentName) {
        }
    }
}
