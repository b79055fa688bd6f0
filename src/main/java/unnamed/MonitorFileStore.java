/*
 * Singleton that buffers report bytes into files named by creation time in milliseconds. The files
 * live under the app's external "cmt" files directory or, failing that, its internal files
 * directory, and rotate at 20 KB. A file is either the current write target, pending, or
 * uploading; FileScanTask fills the lists at start and flushPendingFile moves everything to
 * uploading. Any directory or I/O failure disables storage through a static flag and posts
 * StorageDisabledEvent. The list-changing methods synchronize on the instance.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.jboss.netty.buffer.ChannelBuffer;

public final class MonitorFileStore {
    /**
     * 20480 bytes, checked before each write, so a file can exceed it by the size of the last
     * buffer appended.
     */
    private static final long MAX_FILE_LEANGTH = 1024 * 20;

    private static MonitorFileStore instance;

    Context context;

    /**
     * Only disableStorage writes this, and only to false, so after the first failure every
     * writeBuffer returns false for the rest of the process.
     */
    private static boolean enabled = true;

    /**
     * updateFileState moves a path between these two lists; currentFilePath is the file being
     * appended to.
     */
    ArrayList<String> pendingFiles = new ArrayList<>();
    ArrayList<String> uploadingFiles = new ArrayList<>();
    String currentFilePath;


    private MonitorFileStore() {
        context = UserSession.getInstance().context;
    }

    public static synchronized MonitorFileStore getInstance() {
        if (instance == null) {
            instance = new MonitorFileStore();
        }
        return instance;
    }

    /**
     * Returns the live list rather than a copy, so callers see later changes.
     */
    public synchronized ArrayList<String> getUploadingFiles() {
        return uploadingFiles;
    }

    // 将当前文件和待上传文件全部移入上传列表
    public synchronized void flushPendingFile() {
        // With no current file and nothing pending, this returns without logging.
        if (currentFilePath == null && pendingFiles.size() == 0) {
            return;
        }
        if (currentFilePath != null) {
            pendingFiles.add(currentFilePath);
        }
        // Clearing the current path makes the next writeBuffer start a new file instead of
        // appending to one that is being uploaded.
        currentFilePath = null;

        while (!pendingFiles.isEmpty()) {
            // Moves pending paths from the head one at a time; a path whose file no longer exists
            // is dropped from both lists.
            updateFileState(INDEX_UPLOADING_LIST, pendingFiles.get(0));
        }
        MonitorLog.debug("Monitor  uploadingList size " + uploadingFiles.size());
    }

    /**
     * The only indexes updateFileState acts on; any other value leaves the lists unchanged for an
     * existing file.
     */
    public static final int INDEX_PENGING_LIST = 2;
    public static final int INDEX_UPLOADING_LIST = 3;

    public synchronized void updateFileState(int index, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // A vanished file is removed from both lists whatever the index, so it is not retried.
        if (!(new File(path)).exists()) {
            uploadingFiles.remove(path);
            pendingFiles.remove(path);
            return;
        }

        switch (index) {
            case INDEX_PENGING_LIST:
                uploadingFiles.remove(path);
                pendingFiles.add(path);
                break;
            case INDEX_UPLOADING_LIST:
                pendingFiles.remove(path);
                uploadingFiles.add(path);
                break;
        }
    }

    /**
     * If the path is a regular file, it is taken off the uploading list and deleted; otherwise
     * nothing changes.
     */
    public synchronized void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File f = new File(path);
        if (f != null && f.exists() && f.isFile()) {
            uploadingFiles.remove(path);
            f.delete();
        }
    }

    /**
     * Scan task that reaches this store's package-private lists and fields directly.
     */
    public Runnable scanTask = new FileScanTask(this);

    /**
     * Appends the buffer's readable bytes to the current file. It starts a new file when there is
     * none or the current one has reached the size limit. It returns false while storage is
     * disabled or on any failure, and a failed write disables storage.
     */
    public synchronized boolean writeBuffer(ChannelBuffer buffer) {
        if (!enabled) {
            return false;
        }


        File outFile = null;
        if (TextUtils.isEmpty(currentFilePath)) {
            outFile = createLogFile();
        } else {
            outFile = new File(currentFilePath);
        }

        if (outFile == null) {
            return false;
        }

        MonitorLog.debug("Monitor writeFile length:" + outFile.length() + "  MAX_FILE_LEANGTH "+MAX_FILE_LEANGTH);
        // Example: a current file of 20480 bytes triggers rotation; createLogFile queues it as
        // pending and this write goes to the new file.
        if (outFile.length() >= MAX_FILE_LEANGTH) {
            outFile = createLogFile();
        }

        if (outFile == null) {
            return false;
        }

        boolean result = true;
        FileOutputStream fos = null;
        try {
            if (!outFile.exists()) {
                outFile.createNewFile();
            }
            // Append mode keeps the buffers already written to the file.
            fos = new FileOutputStream(outFile, true);
            result = writeToStream(fos, buffer);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
            BizLog.logException(true, "file_io_error", e, "", "", "");
        }
        if (!result) {
            disableStorage();
        }
        return result;
    }

    private synchronized boolean writeToStream(FileOutputStream fos, ChannelBuffer buffer) {
        boolean result = true;
        try {
            ChannelBuffer msg = buffer;
            // readBytes consumes every readable byte and advances the buffer's reader index, so
            // writing the same buffer again adds nothing.
            fos.write(msg.readBytes(msg.readableBytes()).array());
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
            disableStorage();
            BizLog.logException(true, "file_io_error", e, "", "", "");
        }
        return result;
    }

    /**
     * Uses external storage when it is mounted or built in, otherwise internal storage. An empty
     * fileName yields the directory itself; a null directory disables storage and returns null.
     */
    final synchronized String getFileDir(String fileName) {
        String dir = null;
        File file = null;

        boolean sdCardExist = false;
        String sdStates = Environment.getExternalStorageState();
        if (sdStates != null) {
            sdCardExist = Environment.MEDIA_MOUNTED.equals(sdStates);
        }

        // From API 9, non-removable external storage counts as present even when its state is not
        // mounted.
        sdCardExist = sdCardExist
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && !Environment
                .isExternalStorageRemovable());


        if (sdCardExist) {
            file = context.getExternalFilesDir("cmt");
        } else {
            file = context.getFilesDir();
        }
        dir = file == null ? null : file.getPath();

        if (!TextUtils.isEmpty(dir)) {

            if (!TextUtils.isEmpty(fileName)) {
                dir = dir + File.separator + fileName;
            }

        } else {
            disableStorage();
            BizLog.logDebug("file_store_device_error", "");
        }
        return dir;
    }


    /**
     * Queues the previous current file, if any, as pending before replacing it. It still returns
     * the File object when creation throws, after disabling storage.
     */
    private synchronized File createLogFile() {


        if (currentFilePath != null) {
            pendingFiles.add(currentFilePath);
        }

        String logFilePath = getFileDir("" + System.currentTimeMillis());

        File f = null;

        if (TextUtils.isEmpty(logFilePath)) {
            disableStorage();
        } else {
            f = new File(logFilePath);
            try {
                f.createNewFile();
                currentFilePath = f.getPath();
            } catch (IOException e) {
                e.printStackTrace();
                disableStorage();
                BizLog.logException(true, "file_io_error", e, "", "", "");
            }
        }

        return f;
    }

    public synchronized boolean hasUploadingFiles() {
        MonitorLog.debug("Monitor uploadingList.size() " + uploadingFiles.size());
        return uploadingFiles.size() > 0;
    }

    public boolean scanned = false;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Posts StorageDisabledEvent on every call, even if storage was already off.
     */
    synchronized void disableStorage() {
        enabled = false;
        EventBus.getDefault().post(new StorageDisabledEvent());
    }
}
