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
    }

    @Override
    public final void onStart(DownloadFileConfiguration paramDownloadFileConfiguration) throws RemoteException {
    }

    @Override
    public final void onPrepare() throws RemoteException {
    }

    @Override
    public final void onError() throws RemoteException {
    }
}
