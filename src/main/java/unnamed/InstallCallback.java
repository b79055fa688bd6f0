/*
 * Callback for a plugin install that holds a context and the intent to launch. A failure is only
 * logged, with the package name and return code. A success starts asynchronous initialization of
 * that package through PluginManager, passing a PackageCallbackAdapter that wraps this object.
 * Loading the class runs an ELibrary call first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.edog.ELibrary;
import com.ixratia.pluginlibrary.install.IInstallCallBack;

final class InstallCallback extends IInstallCallBack.Stub {
    final Context context;
    final ServiceConnection connection;
    final Intent intent;
    final String packageName;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2NjQy");
    }

    public final void onInstallFailed(String packageName, int retCode) {
        LogUtils.log("InstallCallback", "plugin install failed: " + packageName + " " + retCode);
    }

    /**
     * Loads the installed plugin, then starts the intent's activity in it.
     */
    public final void onInstallSuccess(String packageName) {
        PluginManager.initPluginAsync(context, packageName, new PackageCallbackAdapter(this));
    }

    /**
     * Only context and intent are set here; packageName and connection stay null.
     */
    InstallCallback(Context context, Intent intent) {
        this.context = context;
        this.packageName = null;
        this.connection = null;
        this.intent = intent;
    }
}
