package com.ixratia.pluginlibrary.pm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CMPackageManagerBinder;
import unnamed.CMPackageManagerImpl;

public class CMPackageManagerService extends Service {

    /**
     * Both fields are set only in onCreate and shared statically. getPackageManagerImpl returns null
     * until the service has been created in this process.
     */
    private static CMPackageManagerImpl packageManager;
    private static Context mContext;

    public static CMPackageManagerImpl getPackageManagerImpl() {
        return packageManager;
    }

    @Override
    public void onCreate() {
        mContext = this;
        packageManager = CMPackageManagerImpl.create(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        //进程被系统杀死后不自动重启服务
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind call returns a new CMPackageManagerBinder built from this service.
        return new CMPackageManagerBinder(this);
    }
}
