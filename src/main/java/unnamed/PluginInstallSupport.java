/*
 * Supplies the install callback handed to the plugin package manager. On success it logs whether
 * the install was an upgrade. If the manager reports the package installed, it asks IPCService to
 * start it by passing an IPCBean in an intent that both binds and starts the service. Otherwise it
 * opens PluginUpdateActivity for that package. Failures are only logged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ixratia.pluginlibrary.install.IInstallCallBack;
import com.ixratia.pluginlibrary.pm.CMPackageManagerImpl;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.plugin.PluginDataExt;
import com.lorvalix.plugin.activity.PluginUpdateActivity;
import com.lorvalix.plugin.service.IPCBean;
import com.lorvalix.plugin.service.IPCService;

public final class PluginInstallSupport {
    static final class InstallCallback extends IInstallCallBack.Stub {
        private int resultCode = -1;
        private boolean active = false;
        private PluginDataExt pluginData;

        public InstallCallback(PluginDataExt pluginData) {
            this.pluginData = pluginData;
            // The constructor overrides the field initialisers, leaving resultCode at 0 and active
            // at true.
            this.resultCode = 0;
            this.active = true;
        }

        @Override
        public final void onInstallFailed(String packageName, int failReason)
                throws RemoteException {
            // Only logs the package's failure reason; nothing else follows a failed install here.
            LogUtils.log("PluginInstallImpl", "InstallCallBackImpl   插件安装失败 失败原因：" + failReason);
        }

        @Override
        public final void onInstallSuccess(String packageName)
                throws RemoteException {
            if (this.pluginData.isUpdataVer())
                LogUtils.log("PluginInstallImpl", "InstallCallBackImpl   升级安装成功 ");
            else
                LogUtils.log("PluginInstallImpl", "InstallCallBackImpl   普通安装成功 ");
            if (this.active) {
                // The shared holder is created on the first successful install, and later
                // successes reuse it.
                if (IpcServiceHolder.instance == null)
                    IpcServiceHolder.instance = new IpcServiceHolder();
                Context context = PilotApp.getContext();
                // The plugin manager, not the system package manager, is asked whether the package
                // is installed before it is started.
                if (CMPackageManagerImpl.getInstance(context).isPackageInstalled(packageName)) {
                    IPCBean ipcBean = new IPCBean();
                    // The request is START with an empty className; pkg is the field checked below
                    // before the intent is sent.
                    ipcBean.what = IPCBean.IPCDataEnum.START.ordinal();
                    ipcBean.pkg = packageName;
                    ipcBean.className = "";
                    // A null context or an empty package name skips the request. Exceptions from
                    // binding or starting are printed and swallowed.
                    if ((context != null) && (!TextUtils.isEmpty(ipcBean.pkg)))
                        try {
                            Intent intent = new Intent(context, IPCService.class);
                            intent.putExtra("IPCBean", ipcBean);
                            // Binds through the application context with flag 1,
                            // Context.BIND_AUTO_CREATE, then starts the service with the same
                            // intent carrying the IPCBean.
                            context.getApplicationContext().bindService(intent,
                                    new IpcServiceHolder.IpcServiceConnection(), 1);
                            context.getApplicationContext().startService(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                } else {
                    // PluginUpdateActivity receives the package name under the extra key
                    // packageName.
                    Intent intent = new Intent();
                    intent.setClass(context, PluginUpdateActivity.class);
                    intent.putExtra("packageName", packageName);
                    context.startActivity(intent);
                }
            }
        }
    }
}
