/*
 * Download listener for a plugin package that keeps the activity, a context and the plugin data.
 * It ignores the prepare step. On start it queues PluginInstallTask, which installs from the path
 * stored in that plugin data.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.lorvalix.plugin.PluginDataExt;
import com.lorvalix.plugin.activity.PluginUpdateActivity;
import com.lorvalix.sdk.filedownload.DownloadFileConfiguration;
import com.lorvalix.sdk.filedownload.FileDownloadCallbackInterface;

public final class PluginDownloadCallback extends FileDownloadCallbackInterface {
    final PluginUpdateActivity activity;
    final Context context;
    final PluginDataExt pluginData;

    public PluginDownloadCallback(PluginUpdateActivity activity, Context context, PluginDataExt pluginData) {
        this.activity = activity;
        this.context = context;
        this.pluginData = pluginData;
    }

    @Override
    public final void onPrepare() throws RemoteException {
    }

    @Override
    public final void onStart(DownloadFileConfiguration paramDownloadFileConfiguration) throws RemoteException {
        // Installation is handed to ImageLoader.getInstance().execute instead of running on the
        // callback's thread.
        ImageLoader.getInstance().execute(new PluginInstallTask(this));
    }
}
