/*
 * Binder stub for the plugin package manager. Every method forwards its arguments unchanged to the
 * CMPackageManagerImpl from CMPackageManagerService.getPackageManagerImpl() and returns its
 * result. Queries run at once on the calling binder thread. Install, reinstall and delete only
 * queue work on the impl's worker and return straight away, so their outcome reaches the caller
 * later through the IInstallCallBack or IPackageDeleteObserver it passed.
 */
package unnamed;

import android.os.RemoteException;

import com.ixratia.pluginlibrary.install.IInstallCallBack;
import com.ixratia.pluginlibrary.pm.CMPackageInfo;
import com.ixratia.pluginlibrary.pm.CMPackageManagerService;
import com.ixratia.pluginlibrary.pm.ICMPackageManager;
import com.ixratia.pluginlibrary.pm.IPackageDeleteObserver;
import com.ixratia.pluginlibrary.pm.PluginPackageInfoExt;

import java.util.List;

/**
 * The binder CMPackageManagerService hands out: each call goes to the service's package manager.
 */
public final class CMPackageManagerBinder extends ICMPackageManager.Stub {
    final CMPackageManagerService service;

    public CMPackageManagerBinder(CMPackageManagerService service) {
        this.service = service;
    }

    /**
     * The impl is fetched from the service's static accessor on every call rather than through the
     * service field.
     */
    private static CMPackageManagerImpl pm() {
        return CMPackageManagerService.getPackageManagerImpl();
    }

    @Override
    public List<CMPackageInfo> getInstalledPackages() throws RemoteException {
        return pm().getInstalledPackages();
    }

    @Override
    public CMPackageInfo getPackageInfo(String pkgName) throws RemoteException {
        return pm().getPackageInfo(pkgName);
    }

    @Override
    public boolean isPackageInstalled(String packageName) throws RemoteException {
        return pm().isPackageInstalled(packageName);
    }

    @Override
    public void installWithInfo(String apkPath, IInstallCallBack callback, PluginPackageInfoExt packageInfoExt)
            throws RemoteException {
        // A null packageInfoExt installs without extra info, just as install does.
        pm().installWithInfo(apkPath, callback, packageInfoExt);
    }

    @Override
    public void reinstall(String packageName, IInstallCallBack callback, PluginPackageInfoExt packageInfoExt)
            throws RemoteException {
        pm().reinstall(packageName, callback, packageInfoExt);
    }

    @Override
    public void deletePackage(String packageName, IPackageDeleteObserver observer) throws RemoteException {
        // Returns before the deletion happens; the observer receives the result code.
        pm().deletePackage(packageName, observer);
    }

    @Override
    public boolean isPackageLoaded(String packageName) throws RemoteException {
        return pm().isPackageLoaded(packageName);
    }

    @Override
    public void install(String apkPath, IInstallCallBack callback) throws RemoteException {
        pm().install(apkPath, callback);
    }
}
