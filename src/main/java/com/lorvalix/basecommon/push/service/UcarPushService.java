/*
 * Runs a push connection as a started Android service. onCreate registers with EventBus and starts
 * the push client against the configured push URL; onDestroy stops the client and then
 * unregisters. A PushEventMessage on the bus makes the service stop itself. A UrlChangeEvent,
 * handled on a background thread, points the client at the current net-manager domain.
 * START_STICKY asks the system to recreate the service after its process is killed.
 */
package com.lorvalix.basecommon.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.config.EnvConfig;

import unnamed.CPushClient2;
import unnamed.EmptyListCallback;
import unnamed.LogUtils;
import unnamed.PushEventMessage;
import unnamed.TransportCallback;
import unnamed.UrlChangeEvent;
import de.greenrobot.event.EventBus;

public class UcarPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        /**
         * START_STICKY：当服务进程活着，没来得及走onDestroy()就被杀了，系统会在资源充足的情况下，重新创建该服务
         *
         * START_NOT_STICKY：当服务进程活着，没来得及走onDestroy()就被杀了，系统不会重新创建，只有等到下次start的时候再创建，省电
         *
         * START_REDELIVER_INTENT：当服务进程活着，没来得及走onDestroy()就被杀了，系统会按参数传进来的intent重新创建该服务
         *
         * 这里主要为解决当手机进程空闲 被kill的时候，系统可以重新创建这个service
         */
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus finds handlers by their onEvent method names, so this registration is what
        // enables the two handlers below; onDestroy must unregister to release this instance.
        EventBus.getDefault().register(this);
        final String url = EnvConfig.PUSH_NEW_URL;
        startPush(url);
    }

    private void startPush(String url) {
        LogUtils.logDebug("UcarPushService startPush");
        CPushClient2.setLogConfig("ucar_log", EnvConfig.IS_DEBUG);
        CPushClient2.resetTimeouts();
        // The "/ucarnetmanager" suffix is appended here and again in the URL-change handler, so
        // both paths give the client the same endpoint shape.
        CPushClient2.startAsync(PilotApp.getContext(), PilotApp.getOrCreateDeviceId(), new TransportCallback(), new EmptyListCallback(),
                "YOUR_PUSH_PROJECT_CODE", url + "/ucarnetmanager", 1000L, "ucar");
    }

    @Override
    public void onDestroy() {
        //退出
        stopPush();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void stopPush() {
        LogUtils.logDebug("UcarPushService stopPush");
        CPushClient2.stop();
    }

    public void onEventMainThread(PushEventMessage event) {
        if (event != null) {
            // Any non-null event stops the service; onDestroy then stops the push client.
            stopSelf();
        }
    }

    public void onEventBackgroundThread(UrlChangeEvent event) {
        if (event != null) {
            String netManagerUrl = PilotApp.getNetManagerDomain();
            if (!netManagerUrl.contains("http://") && !netManagerUrl.contains("https://")) {
                netManagerUrl = "http://" + netManagerUrl;
            }
            LogUtils.logDebug("set NetMagnagerUrl: " + netManagerUrl + "/ucarnetmanager");
            CPushClient2.setNetManagerUrl(netManagerUrl + "/ucarnetmanager");
        }
    }
}
