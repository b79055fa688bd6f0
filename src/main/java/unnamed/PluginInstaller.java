package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.ixratia.pluginlibrary.install.IInstallCallBack;
import com.ixratia.pluginlibrary.pm.CMPackageManagerImpl;
import com.ixratia.pluginlibrary.pm.IPackageDeleteObserver;
import com.lorvalix.plugin.PluginDataExt;

public final class PluginInstaller {
    private static PluginInstaller instance = null;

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

    public static void install(Context paramContext, String paramString, PluginDataExt paramPluginDataExt) {
        if (!PluginVerifier.verify(paramPluginDataExt))
            return;
        if (paramPluginDataExt.isUpdataVer()) {
            CMPackageManagerImpl packageManager = CMPackageManagerImpl.getInstance(paramContext);
            String packageName = paramPluginDataExt.packageName;
            boolean deleted = false;
            if (CMPackageManagerImpl.service != null) {
                try {
                    CMPackageManagerImpl.service.deletePackage(packageName, (IPackageDeleteObserver) null);
                    deleted = true;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            if (!deleted) {
                // without a usable service the request is queued until it connects
                CMPackageManagerImpl.PendingAction action = packageManager.new PendingAction((byte) 0);
                action.actionType = CMPackageManagerImpl.ActionType.DELETE_PACKAGE;
                action.time = System.currentTimeMillis();
                action.packageName = packageName;
                action.deleteObserver = null;
                packageManager.addPendingAction(action);
                packageManager.connectService(packageManager.mContext);
            }
        }
        CMPackageManagerImpl packageManager = CMPackageManagerImpl.getInstance(paramContext);
        PluginInstallSupport.InstallCallback installCallback = new PluginInstallSupport.InstallCallback(paramPluginDataExt);
        if (CMPackageManagerImpl.service != null) {
            try {
                CMPackageManagerImpl.service.installWithInfo(paramString, installCallback, paramPluginDataExt);
                return;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        CMPackageManagerImpl.PendingAction action = packageManager.new PendingAction((byte) 0);
        action.actionType = CMPackageManagerImpl.ActionType.INSTALL_APK_FILE;
        action.time = System.currentTimeMillis();
        action.filePath = paramString;
        action.installCallback = installCallback;
        action.pluginData = paramPluginDataExt;
        packageManager.addPendingAction(action);
        packageManager.connectService(packageManager.mContext);
    }
}
