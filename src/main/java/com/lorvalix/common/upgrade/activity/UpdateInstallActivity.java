/*
 * A screen with no layout that runs handleIntent from both onCreate and onNewIntent, so a first
 * launch and a re-delivered intent are handled alike. Each time it cancels notification 1000 and
 * reads the intent's flags. When isInstall is true and a nonzero apkLength is stored in
 * preferences, it installs the APK at apkPath. It then finishes at once.
 */
package com.lorvalix.common.upgrade.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ApkInstaller;
import unnamed.ImageLoader;
import unnamed.PrefsUtils;

/**
 * 取消下载通知并安装已下载的APK
 */
public class UpdateInstallActivity extends Activity {
    private String apkPath;
    private boolean isInstall;
    private long apkLength;
    private int forceLevel = -1;
    private NotificationManager mNotificationManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    private void handleIntent() {
        mNotificationManager = (NotificationManager) ImageLoader.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(1000);
        isInstall = getIntent().getBooleanExtra("isInstall", false);
        forceLevel = getIntent().getIntExtra("isForce", -1);
        apkPath = getIntent().getStringExtra("apkPath");
        if (isInstall == true) {
            apkLength = PrefsUtils.getLong("apkLength");
            // A stored length of zero skips the install, but the activity still finishes below.
            if (apkLength != 0) {
                ApkInstaller.installApk(ImageLoader.getAppContext(), apkPath);
            }
        }
        // Reached on every path, so the activity never stays on screen after handling an intent.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
