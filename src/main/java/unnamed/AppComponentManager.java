package unnamed;

import android.content.Context;

import com.ixratia.pluginlibrary.pm.CMPackageManagerImpl;

/**
 * Keeps the application context for the app's components and, once attached, binds the plugin
 * package manager so that plugin installs and lookups find the service ready.
 */
public final class AppComponentManager {
    private Context context;

    private AppComponentManager() {
    }

    public static final class Holder {
        private static final AppComponentManager INSTANCE = new AppComponentManager();

        public static AppComponentManager getInstance() {
            return INSTANCE;
        }
    }

    public synchronized void attach(Context context) {
        if (this.context != null || context == null) {
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        CMPackageManagerImpl manager = CMPackageManagerImpl.getInstance(this.context);
        manager.connectService(this.context);
    }

    public Context getContext() {
        return context;
    }
}
