/*
 * Download listener for a patch file. When the download prepares, it reports one monitor event
 * with the request parameters. When it starts, it queues PatchDownloadFinishTask, which reads the
 * controller, parameters and version stored here.
 */
package unnamed;

import android.os.RemoteException;

import com.lorvalix.patch.controller.PatchDataController;
import com.lorvalix.sdk.filedownload.DownloadFileConfiguration;
import com.lorvalix.sdk.filedownload.FileDownloadCallbackInterface;

import java.util.HashMap;

public final class PatchDownloadCallback extends FileDownloadCallbackInterface {
    final PatchDataController controller;
    final HashMap params;
    final String patchVersion;

    public PatchDownloadCallback(PatchDataController controller, HashMap params, String patchVersion) {
        this.controller = controller;
        this.params = params;
        this.patchVersion = patchVersion;
    }

    @Override
    public final void onPrepare() throws RemoteException {
        this.controller.monitorPatchInfo("CF_xzsbtj", this.params);
    }

    @Override
    public final void onStart(DownloadFileConfiguration paramDownloadFileConfiguration) throws RemoteException {
        // The task is handed to ImageLoader.getInstance().execute instead of running inline on the
        // thread that delivers this callback.
        ImageLoader.getInstance().execute(new PatchDownloadFinishTask(this));
    }
}
