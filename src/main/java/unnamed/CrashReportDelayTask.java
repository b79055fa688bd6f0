/*
 * Waits three seconds, then starts a new thread that uploads the saved crash files; an interrupted
 * wait is printed and the upload still starts.
 */
package unnamed;

/*
 * 用于延迟上报Crash日志*/
public final class CrashReportDelayTask implements Runnable {
    final CrashHandler crashHandler;

    public CrashReportDelayTask(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        (new Thread(new CrashUploadTask())).start();  // 开启新的上传线程
    }
}
