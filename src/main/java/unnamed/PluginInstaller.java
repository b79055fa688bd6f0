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
            CMPackageManagerImpl localCMPackageManagerImpl = CMPackageManagerImpl.getInstance(paramContext);
            String str = paramPluginDataExt.packageName;
            boolean deleted = false;
            if (CMPackageManagerImpl.service != null) {
                try {
                    CMPackageManagerImpl.service.deletePackage(str, (IPackageDeleteObserver) null);
                    deleted = true;
                } catch (RemoteException localRemoteException2) {
                    localRemoteException2.printStackTrace();
                }
            }
            if (!deleted) {
                // without a usable service the request is queued until it connects
                CMPackageManagerImpl.PendingAction localAction = localCMPackageManagerImpl.new PendingAction((byte) 0);
                localAction.actionType = CMPackageManagerImpl.ActionType.DELETE_PACKAGE;
                localAction.time = System.currentTimeMillis();
                localAction.packageName = str;
                localAction.deleteObserver = null;
                localCMPackageManagerImpl.addPendingAction(localAction);
                localCMPackageManagerImpl.connectService(localCMPackageManagerImpl.mContext);
            }
        }
        CMPackageManagerImpl localCMPackageManagerImpl1 = CMPackageManagerImpl.getInstance(paramContext);
        PluginInstallSupport.InstallCallback localInstallCallback = new PluginInstallSupport.InstallCallback(paramPluginDataExt);
        if (CMPackageManagerImpl.service != null) {
            try {
                CMPackageManagerImpl.service.installWithInfo(paramString, localInstallCallback, paramPluginDataExt);
                return;
            } catch (RemoteException localRemoteException) {
                localRemoteException.printStackTrace();
            }
        }
        CMPackageManagerImpl.PendingAction localAction1 = localCMPackageManagerImpl1.new PendingAction((byte) 0);
        localAction1.actionType = CMPackageManagerImpl.ActionType.INSTALL_APK_FILE;
        localAction1.time = System.currentTimeMillis();
        localAction1.filePath = paramString;
        localAction1.installCallback = localInstallCallback;
        localAction1.pluginData = paramPluginDataExt;
        localCMPackageManagerImpl1.addPendingAction(localAction1);
        localCMPackageManagerImpl1.connectService(localCMPackageManagerImpl1.mContext);
    }
}
