/*
 * Runnable that rebuilds MonitorFileStore's file lists from its log directory. It clears both
 * lists, queues every regular file already in the directory as pending, then creates a new file
 * named by the current time in milliseconds as the write target. Finally it marks the store as
 * scanned.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

final class FileScanTask implements Runnable{

    final MonitorFileStore owner;

    FileScanTask(MonitorFileStore outer) {
        this.owner = outer;
    }

    @Override
    public final void run() {


        // An empty name makes getFileDir return the directory itself; null or empty means no
        // usable directory, and getFileDir has already disabled storage.
        String dir = owner.getFileDir("");

        if (TextUtils.isEmpty(dir)) {
            return;
        }
        File fileDir = new File(dir);

        // Clearing first keeps files from an earlier scan from being listed twice; a file that was
        // uploading and still exists comes back as pending.
        owner.pendingFiles.clear();
        owner.uploadingFiles.clear();

        File[] logFiles = fileDir.listFiles();
        if (logFiles != null && logFiles.length > 0) {
            for (File logFile : logFiles) {
                // 目录中已有的日志文件加入待上传列表
                if (logFile.isFile()) {
                    owner.pendingFiles.add(logFile.getPath());
                }
            }
        }
        String logFilePath = owner.getFileDir("" + System.currentTimeMillis());

        if (TextUtils.isEmpty(logFilePath)) {
            return;
        }

        File f = new File(logFilePath);
        try {
            f.createNewFile();
            // If creation fails, storage is disabled but scanned is still set below.
            owner.currentFilePath = f.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            owner.disableStorage();
            BizLog.logException(true, "file_io_error", e, "", "", "");
        }

        owner.scanned = true;

    }


}
