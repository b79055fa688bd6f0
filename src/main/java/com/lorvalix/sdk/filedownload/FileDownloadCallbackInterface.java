/*
 * Base for download callbacks that only need some events: progress and error have empty
 * overridable bodies, cancel, complete and stop are empty and final so subclasses cannot react to
 * them, and onStart and onPrepare stay abstract.
 */
package com.lorvalix.sdk.filedownload;

import android.os.RemoteException;

/**
 * <p>下载回调
 * 用于在其他进程对下载任务状态的获取
 */

public abstract class FileDownloadCallbackInterface extends FileDownloadCallback.Stub {

    @Override
    public void onProgress(long current, long total) throws RemoteException {
    }

    @Override
    public final void onCancel() throws RemoteException {
    }

    @Override
    public final void onComplete() throws RemoteException {
    }

    @Override
    public final void onStop() throws RemoteException {
    }

    @Override
    public void onError() throws RemoteException {
    }
}
