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
    public final void c(long paramLong1, long paramLong2) throws RemoteException {
    }

    @Override
    public final void a(DownloadFileConfiguration paramDownloadFileConfiguration) throws RemoteException {
    }

    @Override
    public final void gJ() throws RemoteException {
    }

    @Override
    public final void rR() throws RemoteException {
    }
}
