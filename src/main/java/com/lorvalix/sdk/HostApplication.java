/*
 * Application base that caches its Resources and the AssetManager taken from them, so getResources
 * and getAssets return the same objects after first use; subclasses must report whether they run
 * in debug mode.
 */
package com.lorvalix.sdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.lorvalix.UCARDeviceSDK.application.UCarApplication;

public abstract class HostApplication extends UCarApplication {
    private AssetManager cachedAssets;
    private Resources cachedResources;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public AssetManager getAssets() {
        if (cachedAssets != null) {
            return cachedAssets;
        }
        // Resources are fetched first because the assets are read from them; if super.getResources
        // returns null, nothing is cached and super.getAssets answers, so the lookup is tried
        // again on the next call.
        if (cachedResources == null) {
            cachedResources = super.getResources();
        }
        if (cachedResources != null) {
            cachedAssets = cachedResources.getAssets();
            return cachedAssets;
        }
        return super.getAssets();
    }

    @Override
    public Resources getResources() {
        if (cachedResources == null) {
            cachedResources = super.getResources();
        }
        return cachedResources;
    }

    /**
     * 是否是 debug 模式
     */
    public abstract boolean isDebug();
}
