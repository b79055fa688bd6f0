/*
 * Client that binds to FileDownloadService and sends it download, pause, cancel and status
 * requests. The service proxy is static, so every manager in the process shares one connection;
 * downloads requested before it exists are queued in two parallel static lists and replayed once
 * it connects. Each manager is also a ServiceFinishCallback binder passed with every start
 * request, and its finish clears the proxy and unbinds once nothing is queued.
 */
package com.lorvalix.sdk.filedownload;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>文件下载客户端
 */

public class FileDownloadManager extends ServiceFinishCallback.Stub {
    /**
     * Null until onServiceConnected and again after a disconnect or finish; while it is null,
     * download queues and the other calls do nothing.
     */
    public static IFileDownloadManager service = null;
    public FileDownloadCallback callback = null;
    /**
     * Paired with pendingManagers by position: entry i here was queued by manager i there, so both
     * lists must always grow and shrink together.
     */
    private static List<DownloadFileConfiguration> pendingConfigurations = new ArrayList<>();//添加需绑定的下载对象
    private static List<FileDownloadManager> pendingManagers = new ArrayList<>();
    /**
     * Set by the first queued request and cleared on connect or disconnect, so only one bind is in
     * flight however many requests queue.
     */
    private static boolean isBinding = false;
    /**
     * The connection actually bound, which may belong to a different manager than the one that
     * later calls finish.
     */
    private static BindConnection boundConnection = null;
    private Context mContext = null;
    private BindConnection connection = new BindConnection();

    public FileDownloadManager(Context context, FileDownloadCallback callback) {
        this.callback = callback;
        // The application context keeps the binding independent of any single activity's lifetime.
        mContext = context.getApplicationContext();
    }

    /**
     * <p>文件下载开始方法
     */
    public final void download(DownloadFileConfiguration configuration) {
        // cancelDownload is the service's download request (it queues a configuration it does not
        // hold yet); startDownload then registers this manager's callback for the path.
        if (service != null) {
            try {
                service.cancelDownload(configuration);
                service.startDownload(configuration, callback, this);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Example: managers A and B both call download before connecting; both requests queue,
            // only A binds, and on connect each request is sent with its own manager's callback.
            pendingConfigurations.add(configuration);
            pendingManagers.add(this);
            Context context = this.mContext;
            if (!isBinding) {
                isBinding = true;
                Intent intent = new Intent(context, FileDownloadService.class);
                boundConnection = connection;
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * <p>文件下载暂停方法
     */
    public final void pause(DownloadFileConfiguration downloadFileConfiguration) {
        // Unlike download, a pause with no service is dropped, not queued.
        if (service != null) {
            try {
                service.pauseDownload(downloadFileConfiguration);
                service.startDownload(downloadFileConfiguration, callback, this);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /** Stops the download for good (removeDownload also deletes the partial file). */
    public final void cancel(DownloadFileConfiguration configuration) {
        // With no service the cancel is dropped, not queued.
        if (service != null) {
            try {
                service.removeDownload(configuration);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * <p>文件是否正在下载
     */
    public static boolean isRunning(DownloadFileConfiguration downloadFileConfiguration) {
        // false means not running, not bound, or the remote call failed, and callers cannot tell
        // these apart.
        if (service != null) {
            try {
                return service.isDownloading(downloadFileConfiguration);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 服务通信
     */
    final class BindConnection implements ServiceConnection {
        public BindConnection() {
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder != null) {
                // A null binder leaves service as it was; if it is still null, the queued requests
                // below are removed without being sent.
                service = IFileDownloadManager.Stub.asInterface(binder);
            }

            // Each queued request is requested, registered and then removed. Each gets the
            // callback of the manager that queued it.
            isBinding = false;
            try {
                Iterator<FileDownloadManager> managerIterator = pendingManagers.iterator();
                if (pendingConfigurations != null)
                    for (Iterator<DownloadFileConfiguration> iterator = pendingConfigurations.iterator(); iterator.hasNext(); ) {
                        DownloadFileConfiguration downloadFileConfiguration = iterator.next();
                        // Advances in lockstep with the configuration iterator and relies on both
                        // lists having equal length.
                        FileDownloadManager manager = managerIterator.next();
                        if (service != null)
                            try {
                                service.cancelDownload(downloadFileConfiguration);
                                service.startDownload(downloadFileConfiguration, manager.callback, manager);
                            } catch (RemoteException e1) {
                                e1.printStackTrace();
                            }
                        // Entries are removed even when the remote call failed, so a failed
                        // request is not replayed on a later connect.
                        iterator.remove();
                        managerIterator.remove();
                    }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Clearing these fields lets the next download start a fresh bind, and finish will not
            // try to unbind this connection.
            service = null;
            isBinding = false;
            boundConnection = null;
        }
    }

    /**
     * Runs when this manager's ServiceFinishCallback binder is invoked.
     */
    @Override
    public final void finish() throws RemoteException {
        service = null;
        // While requests are still queued the binding is kept, so the pending connection can still
        // deliver them.
        if (pendingConfigurations.size() == 0 && boundConnection != null) {
            this.mContext.unbindService(boundConnection);
            boundConnection = null;
        }
    }
}
