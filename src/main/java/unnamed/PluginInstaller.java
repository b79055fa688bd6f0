/*
 * Installs a verified plugin package through the plugin package manager. install first checks the
 * file with PluginVerifier. For an upgrade it requests removal of the installed package, then
 * submits the file with an InstallCallback. Each request goes straight to
 * CMPackageManagerImpl.service when that is set and the call does not throw. Otherwise the request
 * becomes a PendingAction queued on the manager, followed by a request to connect the service.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.ixratia.pluginlibrary.install.IInstallCallBack;
import com.ixratia.pluginlibrary.pm.CMPackageManagerImpl;
import com.ixratia.pluginlibrary.pm.IPackageDeleteObserver;
import com.lorvalix.plugin.PluginDataExt;

public final class PluginInstaller {
    private static PluginInstaller instance = null;

    /**
     * Lazily creates the single instance under the class lock; the private constructor keeps other
     * classes from making more.
     */
    public static synchronized PluginInstaller getInstance() {
        if (instance == null)
            instance = new PluginInstaller();
        return instance;
    }

    private PluginInstaller() {
    }

    /**
     * Install entry holding a callback, package name and timestamp, tied to its PluginInstaller.
     */
    final class InstallRecord {
        IInstallCallBack callback;
        String packageName;
        final PluginInstaller owner;
        long timestamp;

        private InstallRecord() {
            this.owner = PluginInstaller.this;
        }

        /**
         * The byte only selects this constructor. Its value is unused.
         */
        InstallRecord(byte b) {
            this();
        }
    }

    public static void install(Context context, String filePath, PluginDataExt pluginData) {
        // A file that fails the size and checksum check is dropped silently: nothing is deleted,
        // installed or reported.
        if (!PluginVerifier.verify(pluginData))
            return;
        // Upgrades request removal of the current package first; a fresh install goes straight to
        // the install request.
        if (pluginData.isUpdataVer()) {
            CMPackageManagerImpl packageManager = CMPackageManagerImpl.getInstance(context);
            String packageName = pluginData.packageName;
            boolean deleted = false;
            if (CMPackageManagerImpl.service != null) {
                try {
                    // Passing a null observer means no callback reports when the delete finishes.
                    // deleted becomes true only if this call returns without a RemoteException.
                    CMPackageManagerImpl.service.deletePackage(packageName, (IPackageDeleteObserver) null);
                    deleted = true;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            if (!deleted) {
                // without a usable service the request is queued until it connects
                CMPackageManagerImpl.PendingAction action = packageManager.new PendingAction((byte) 0);
                // The queued delete carries the package name and the time it was queued. It is
                // added before the install request made further down.
                action.actionType = CMPackageManagerImpl.ActionType.DELETE_PACKAGE;
                action.time = System.currentTimeMillis();
                action.packageName = packageName;
                action.deleteObserver = null;
                packageManager.addPendingAction(action);
                packageManager.connectService(packageManager.mContext);
            }
        }
        // The install request follows the delete request right away, without waiting for any
        // callback from it.
        CMPackageManagerImpl packageManager = CMPackageManagerImpl.getInstance(context);
        PluginInstallSupport.InstallCallback installCallback = new PluginInstallSupport.InstallCallback(pluginData);
        if (CMPackageManagerImpl.service != null) {
            try {
                CMPackageManagerImpl.service.installWithInfo(filePath, installCallback, pluginData);
                // Returning here after a successful direct call means the pending queue below is
                // used only when the service is null or the call throws.
                return;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // The fallback action stores the same file path, callback and plugin data that the direct
        // call would have passed.
        CMPackageManagerImpl.PendingAction action = packageManager.new PendingAction((byte) 0);
        action.actionType = CMPackageManagerImpl.ActionType.INSTALL_APK_FILE;
        action.time = System.currentTimeMillis();
        action.filePath = filePath;
        action.installCallback = installCallback;
        action.pluginData = pluginData;
        packageManager.addPendingAction(action);
        packageManager.connectService(packageManager.mContext);
    }
}
