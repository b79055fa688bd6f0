/*
 * Bound service that runs downloads: onBind returns a DownloadManagerStub wrapping the instance,
 * and work reaches a DownloadHandler as messages with what 0 that carry a configuration. Queued
 * configurations, running tasks and the FileDownloader are static and outlive a single service
 * instance, while the callback map and finish callback belong to the instance. On creation it
 * reloads configurations saved in DownloadPreferences and posts one message for each. The static
 * accessors that take an instance let other classes reach its private fields.
 */
package com.lorvalix.sdk.filedownload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.DownloadHandler;
import unnamed.DownloadManagerStub;
import unnamed.DownloadPreferences;
import unnamed.FileDownloader;
import unnamed.RequestQueue;
import unnamed.Volley;
import unnamed.VolleyRequest;

/**
 * <p>下载服务
 */
public class FileDownloadService extends Service {
    /**
     * Static, so it survives a service restart in the same process; getPendingConfigurations hands
     * out this live list rather than a copy.
     */
    private static List<DownloadFileConfiguration> pendingConfigurations = new ArrayList<>();//待下载的任务
    private static Map<String, FileDownloader.DownloadTask> downloadTasks = new HashMap<>();
    private Map<String, FileDownloadCallback> callbacks = new HashMap<>();//下载回调
    private ServiceFinishCallback finishCallback = null;//结束服务回调
    private final int stateInitial = 0;
    private final int stateReady = 1;
    private static FileDownloader downloadManager;//网络请求对象
    private final long interval = 100;
    /**
     * Receives the messages posted by sendDownloadMessage.
     */
    private Handler mHandler = new DownloadHandler(this);


    /**
     * Returns the value it stored so a caller can set and use it in one expression.
     */
    public static ServiceFinishCallback setFinishCallback(FileDownloadService instance, ServiceFinishCallback finishCallback) {
        instance.finishCallback = finishCallback;
        return finishCallback;
    }

    public static Map getCallbacks(FileDownloadService instance) {
        return instance.callbacks;
    }

    public static FileDownloader.DownloadTask startTask(Context context, String path, String url, VolleyRequest.ResponseListener listener, VolleyRequest.ErrorListener errorListener, boolean start) {
        // A queue is built on each call, but only the first call's queue reaches FileDownloader,
        // which is created once and reused for every later task.
        RequestQueue queue = Volley.newRequestQueue(context, -1);
        if (downloadManager == null)
            downloadManager = new FileDownloader(context, queue);
        return downloadManager.addTask(url, path, listener, errorListener, start);
    }

    /**
     * 请求下载方法
     */
    public static void requestDownload(FileDownloadService instance, DownloadFileConfiguration downloadFileConfiguration) {
        instance.sendDownloadMessage(downloadFileConfiguration);
    }

    public static ServiceFinishCallback getFinishCallback(FileDownloadService instance) {
        return instance.finishCallback;
    }

    public static Handler getHandler(FileDownloadService instance) {
        return instance.mHandler;
    }

    /**
     * Matches on URL, path and Wi-Fi flag together, e.g. an entry with the same URL and path but a
     * different flag does not count; a null argument gives false.
     */
    public static boolean containsConfiguration(DownloadFileConfiguration configuration) {
        if (configuration != null) {
            Iterator<DownloadFileConfiguration> iterator = pendingConfigurations.iterator();
            while (iterator.hasNext()) {
                DownloadFileConfiguration downloadFileConfiguration = iterator.next();
                if (downloadFileConfiguration.getmDownloadUrl().equals(configuration.getmDownloadUrl())
                        && downloadFileConfiguration.getmDownloadPath().equals(configuration.getmDownloadPath())
                        && downloadFileConfiguration.getmIsWifiOnly().equals(configuration.getmIsWifiOnly())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static List getPendingConfigurations() {
        return pendingConfigurations;
    }

    public static Map getDownloadTasks() {
        return downloadTasks;
    }

    public FileDownloadService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new stub wrapping this instance.
        return new DownloadManagerStub(this);
    }

    @Override
    public void onCreate() {
        // Loaded entries go into the static list, and every entry in that list, including any left
        // from an earlier instance, is posted for download.
        if (!DownloadPreferences.hasNoDownloads(this)) {
            DownloadPreferences.loadDownloads(this, pendingConfigurations);
            Iterator<DownloadFileConfiguration> iterator = pendingConfigurations.iterator();
            while (iterator.hasNext()) {
                sendDownloadMessage(iterator.next());
            }
        }
        super.onCreate();
    }

    private void sendDownloadMessage(DownloadFileConfiguration downloadFileConfiguration) {
        Message message = new Message();
        // 0 is the only what value posted here; the configuration travels in obj.
        message.what = 0;
        message.obj = downloadFileConfiguration;//下载配置类
        mHandler.sendMessage(message);
    }
}
