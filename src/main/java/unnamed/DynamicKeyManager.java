/*
 * Keeps one app-wide dynamic key in a static field, backed by preferences under "dynamic_key", and
 * guards against a second refresh starting while one is pending. refreshKey sets the refreshing
 * flag under a lock and sends a RefreshKeyRequest. RefreshKeyCallback later calls saveDynamicKey
 * and onRefreshFinished, which clears the flag and either broadcasts the success or counts a
 * failed try.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.dynamickey.RefreshKeyModel;

public final class DynamicKeyManager {
    private static final Object refreshLock = new Object();
    private static String dynamicKey = null;
    private static Boolean refreshing = Boolean.FALSE;
    /**
     * Counts failed refreshes and is not reset anywhere in this class; from the fourth attempt on,
     * refreshKey sends flag 0.
     */
    private static int retryCount = 0;

    // 保存并缓存新的动态 key
    static void saveDynamicKey(String dynamicKey) {
        PrefsUtils.putString("dynamic_key", dynamicKey);
        DynamicKeyManager.dynamicKey = dynamicKey;
    }

    public static boolean valid() {
        // Checks only the in-memory copy, so a key that exists only in preferences still counts as
        // missing here.
        return !TextUtils.isEmpty(dynamicKey);
    }

    public static void refreshKey() {
        synchronized (refreshLock) {
            // The check and the set share the lock, so two callers cannot both start a refresh; a
            // pending refresh or an already held key makes the call return without sending.
            if(!refreshing && !valid()) {
                refreshing = true;
            } else {
                return;
            }
        }

        RefreshKeyModel.RefreshKeyRequest request = new RefreshKeyModel.RefreshKeyRequest();
        // After three failures (retryCount 3 or more) the request goes out with flag 0.
        if(retryCount >= 3) {
            request.setFlag(0);
        }

        LogUtils.logDebug("--refreshKey.key=" + request.getDynamicKey());
        // Until the callback ends this refresh through onRefreshFinished, every further refreshKey
        // call returns early.
        MapiRequestDispatcher.send(ImageLoader.getTopActivity(), request, new RefreshKeyCallback(request));
    }

    public static String getDynamicKey() {
        // Falls back to the stored copy and returns "" when neither exists; the stored value is
        // not loaded into the field here.
        return TextUtils.isEmpty(dynamicKey) ? PrefsUtils.getString("dynamic_key", "") : dynamicKey;
    }

    public static void clearDynamicKey() {
        dynamicKey = null;
        PrefsUtils.remove("dynamic_key");
    }

    // 刷新结束：成功时广播结果，失败时累计重试次数
    static void onRefreshFinished(boolean success) {
        // Cleared first, whichever way the refresh ended, so a later refreshKey can start again
        // while no key is held.
        refreshing = false;
        if (success) {
            // Only successes are broadcast, with "result" always true; a failure only raises the
            // counter.
            Intent intent = new Intent("com.lorvalix.action.refreshKey");
            intent.putExtra("result", success);
            PilotApp.getInstance().sendBroadcast(intent);
        } else {
            retryCount++;
        }
    }
}
