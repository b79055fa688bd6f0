package unnamed;

import android.os.RemoteException;

import com.edog.ELibrary;
import com.lorvalix.sdk.filedownload.DownloadFileConfiguration;
import com.lorvalix.sdk.filedownload.FileDownloadCallbackInterface;

/**
 * Download callback bound to one UpgradeHelper. Its methods declare RemoteException as required by
 * FileDownloadCallbackInterface.
 */
final class UpgradeDownloadCallback extends FileDownloadCallbackInterface {
    final UpgradeHelper helper;

    static {
        ELibrary.getLibrary().i1("ODc4");
    }

    UpgradeDownloadCallback(UpgradeHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onProgress(long paramLong1, long paramLong2) throws RemoteException {
        helper.length = paramLong2;
        helper.handler.post(new DownloadProgressRunnable(this, paramLong1, paramLong2));
    }

    @Override
    public final void onStart(DownloadFileConfiguration paramDownloadFileConfiguration) throws RemoteException {
        // The service reports a finished download here.
        helper.handler.post(new DownloadCompleteRunnable(this));
    }

    @Override
    public final void onPrepare() throws RemoteException {
        // The service reports a failed request here.
        helper.handler.post(new DownloadFailRunnable(this));
    }

    @Override
    public final void onError() throws RemoteException {
        helper.handler.post(new DownloadStopRunnable(this));
    }
}
