/*
 * Singleton that schedules log-file uploads through EventBus events and an UploadHandler. init
 * registers it and queues an upload message after 30 s. A DelayHandlerEvent queues a second kind
 * of message after 10 s and marks an upload as pending. A LogLevelConfig event moves
 * MonitorFileStore's files into its uploading list and passes them to MonitorUploadClient. Each
 * FileResult deletes the file or returns it to pending, and an UploadTriggerEvent is posted once
 * nothing is uploading and an upload is pending.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.os.Handler;

public final class FileUploadScheduler {
    private static final int MESSAGE_WHAT_UPLOAD_FILE = 1;
    private static final int MESSAGE_WHAT_UPLOAD_FILE_DELAY = 2;
    /**
     * Delay in milliseconds (30 s) before the first upload message after init.
     */
    private static final int UPLOAD_FILE_INTERVAL = 30000;
    private Handler handler;
    private static FileUploadScheduler instance;
    /**
     * Static, so the flag survives unregister dropping the instance; init and cancelPendingUpload
     * clear it, and a DelayHandlerEvent sets it.
     */
    private static boolean uploadPending = false;


    private FileUploadScheduler() {
        handler = new UploadHandler(FileUploadScheduler.this);
    }

    public static synchronized FileUploadScheduler getInstance() {
        if (instance == null) {
            instance = new FileUploadScheduler();
        }
        return instance;
    }

    public synchronized void init() {
        uploadPending = false;
        // The isRegistered check lets init run more than once without registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(instance)) {
            EventBus.getDefault().register(instance);
        }
        // Removing both message kinds first leaves exactly one delayed upload message queued after
        // repeated init calls.
        cancelMessages();
        LogUtils.logInfo("=====delayHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_UPLOAD_FILE, UPLOAD_FILE_INTERVAL)");
        handler.sendEmptyMessageDelayed(MESSAGE_WHAT_UPLOAD_FILE, UPLOAD_FILE_INTERVAL);
    }

    public synchronized void unregister() {
        if (EventBus.getDefault().isRegistered(instance)) {
            EventBus.getDefault().unregister(instance);
        }
        cancelMessages();
        // The next getInstance then builds a new scheduler with its own handler.
        instance = null;
    }

    private void cancelMessages() {
        handler.removeMessages(MESSAGE_WHAT_UPLOAD_FILE);
        handler.removeMessages(MESSAGE_WHAT_UPLOAD_FILE_DELAY);
    }

    public synchronized void cancelPendingUpload() {
        handler.removeMessages(MESSAGE_WHAT_UPLOAD_FILE_DELAY);
        uploadPending = false;
    }

    /**
     * Runs on the main thread; each event queues another delayed message without removing one
     * already waiting.
     */
    public void onEventMainThread(DelayHandlerEvent e) {
        if (e != null) {
            LogUtils.logInfo("=====delayHandler.sendEmptyMessageDelayed");
            handler.sendEmptyMessageDelayed(MESSAGE_WHAT_UPLOAD_FILE_DELAY, 10000);
            uploadPending = true;
        }
    }

    /**
     * Runs off the main thread. Nothing starts while files are still uploading; otherwise
     * flushPendingFile moves the current file and all pending files into the uploading list, which
     * is then handed to the upload client.
     */
    public void onEventAsync(LogLevelConfig e) {
        if (e != null) {

            LogUtils.logDebug("Monitor MonitorUploadEvent receive");

            if (MonitorFileStore.getInstance().hasUploadingFiles()) {
                LogUtils.logDebug("Monitor is uploading now, can not restart it.");
                return;
            }

            MonitorFileStore.getInstance().flushPendingFile();
            if (MonitorFileStore.getInstance().getUploadingFiles().size() > 0) {

                LogUtils.logDebug("Monitor MonitorUploadEvent receive, send Files:" + MonitorFileStore.getInstance()
                        .getUploadingFiles().size());
                MonitorUploadClient.getInstance().sendFiles(MonitorFileStore.getInstance().getUploadingFiles());
            } else {
                // 没有可上传文件但上传仍在等待时，发送一个trigger
                if (uploadPending)
                    EventBus.getDefault().post(new UploadTriggerEvent());
            }
        }
    }

    /**
     * A successful upload deletes the file and a failed one sends it back to the pending list for
     * a later attempt.
     */
    public void onEventBackgroundThread(FileResult e) {
        if (e != null) {
            LogUtils.logDebug("Monitor SendFileCallBackEvent :" + e.isSuccess + "  " + e.filePath);
            if (e.isSuccess) {
                MonitorFileStore.getInstance().deleteFile(e.filePath);
                BizLog.logDebug("file_upload_success", "");

            } else {
                MonitorFileStore.getInstance().updateFileState(MonitorFileStore.INDEX_PENGING_LIST, e.filePath);
                BizLog.logDebug("file_upload_fail", "");
            }
            if (uploadPending && !MonitorFileStore.getInstance().hasUploadingFiles()) {
                EventBus.getDefault().post(new UploadTriggerEvent());
            }
        }

    }
}
