/*
 * Small file helpers that catch and log exceptions through CMonitorLog instead of throwing, and
 * report the outcome through the return value.
 */
package com.lorvalix.monitorSDK.utils;

import java.io.File;
import java.io.FileInputStream;

public class FileUtils {

    /**
     * 获取fileChannel.
     */
    public static FileInputStream getLogFileChannel(String path) {
        // Stays null when the path does not exist or opening fails. A non-null stream must be
        // closed by the caller.
        FileInputStream fileChannel = null;
        try {
            File file = new File(path);
            if (file.exists()) {
                fileChannel = new FileInputStream(file);
            }
        } catch (Exception ex) {
            CMonitorLog.e("获取fileChannel异常", ex);
        }
        return fileChannel;
    }

    public static boolean deleteFile(String path) {
        // Stays true when the path is not a plain file or File.delete() reports false. Only a
        // caught exception makes it false.
        boolean success = true;
        try {
            File file = new File(path);
            if (file.isFile()) {
                file.delete();
            }
        } catch (Exception ex) {
            success = false;
            CMonitorLog.e("删除文件失败", ex);
        }
        return success;
    }
}
