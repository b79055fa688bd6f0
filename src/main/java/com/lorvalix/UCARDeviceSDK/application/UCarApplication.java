/*
 * Holds process-wide SDK state on the Application object. onCreate stores the instance in a static
 * field, and the static getters and setters read or write the three client references through it.
 * Every static accessor checks that instance first, so calls made before onCreate behave as
 * follows: setters are dropped, client getters return null and getPermission returns "error". On
 * memory trimming, the current event id is written to preferences under "event_id_cache_key".
 */
package com.lorvalix.UCARDeviceSDK.application;

import android.app.Application;
import android.content.Context;

import com.lorvalix.UCARDeviceSDK.interact.CInteractClient;
import com.lorvalix.UCARDeviceSDK.monitor.CMonitorClient;
import com.lorvalix.UCARDeviceSDK.monitor.EventIdGenerator;
import com.lorvalix.UCARDeviceSDK.push.CPushClient;
import com.lorvalix.UCARDeviceSDK.utils.PreferencesUtils;

public class UCarApplication extends Application {

    /**
     * Set only in onCreate; until then every static accessor treats the SDK as not set up.
     */
    protected static UCarApplication instance;

    private CInteractClient cInteractClient;

    private CPushClient cPushClient;

    private CMonitorClient cMonitorClient;

    /**
     * Permission string used for the ordered broadcasts in CInteractUtil; setPermission is an
     * instance method, so callers need the Application object itself.
     */
    private String permission;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static void setcInteractClient(CInteractClient cInteractClient) {
        if(instance != null){
            instance.cInteractClient = cInteractClient;
        }
    }

    public static void setcPushClient(CPushClient cPushClient) {
        if(instance != null){
            instance.cPushClient = cPushClient;
        }
    }

    public static void setcMonitorClient(CMonitorClient cMonitorClient) {
        if(instance != null){
            instance.cMonitorClient = cMonitorClient;
        }
    }

    public static CInteractClient getcInteractClient() {
        if(instance == null){
            return null;
        }else{
            return instance.cInteractClient;
        }
    }

    public static CPushClient getcPushClient() {
        if(instance == null){
            return null;
        }else{
            return instance.cPushClient;
        }
    }

    public static CMonitorClient getcMonitorClient() {
        if(instance == null){
            return null;
        }else{
            return instance.cMonitorClient;
        }
    }

    /**
     * Returns "error" instead of null when there is no instance or no permission, so callers
     * always get a non-null string.
     */
    public static String getPermission() {
        if(instance == null){
            return "error";
        }

        if(instance.permission == null){
            return "error";
        }

        return instance.permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * 内存整理时保存当前的事件id
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Runs on every trim level, with no level filter, so the latest id is stored whenever the
        // system asks the app to trim.
        PreferencesUtils.putLong(getContext(), "event_id_cache_key", EventIdGenerator.currentEventId());
    }

}
