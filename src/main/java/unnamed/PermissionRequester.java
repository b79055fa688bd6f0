/*
 * Checks one runtime permission and, if it is not granted, launches PermissionActivity to ask the
 * user, then passes the answer from PermissionResultEvent to the callback. Each instance registers
 * on EventBus when constructed. It unregisters once it has an answer, either at once or when the
 * matching result event arrives.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lorvalix.common.permission.PermissionActivity;

import java.util.HashMap;

public final class PermissionRequester {

    /**
     * Shared by all requesters, so a permission opens the activity only once until its result
     * arrives; a later requester for the same permission returns false without launching and stays
     * registered to receive that same result.
     */
    private static HashMap<String, Boolean> permissionRequested = new HashMap<>();
    //表明权限的string名字
    private String pendingPermission = "";
    private PermissionCallback callback;

    public PermissionRequester(PermissionCallback callback) {
        EventBus.getDefault().register(this);
        this.callback = callback;
    }

    /**
     * 请求一个权限
     *
     * @param permission 权限名字
     * @return 决定是否允许运行
     */
    public final boolean requestPermission(String permission) {
        // Below Android 6.0, permissions are granted at install time, so the answer is true with
        // no prompt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // 版本小于M的直接过
            EventBus.getDefault().unregister(this);
            return true;
        }
        if (ImageLoader.getContext().checkSelfPermission(permission) != PackageManager
                .PERMISSION_GRANTED) { // 查询权限
            pendingPermission = permission;
            //如果没有请求过这个权限的话
            if (!permissionRequested.containsKey(pendingPermission) || !permissionRequested.get(pendingPermission)) {
                permissionRequested.put(pendingPermission, true);
                Intent intent = new Intent(ImageLoader.getContext(), PermissionActivity.class);
                intent.putExtra("permission", permission);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ImageLoader.getContext().startActivity(intent);
            }
            // false means the answer comes later through the callback.
            return false;
        } else {
            EventBus.getDefault().unregister(this);
            return true;
        }
    }

    public final void onEventMainThread(PermissionResultEvent event) {
        // Events for other permissions are ignored and leave this requester registered.
        if (event != null && pendingPermission.equals(event.permission)) {
            permissionRequested.remove(pendingPermission);
            callback.onResult(event.granted);
            EventBus.getDefault().unregister(this);
        }
    }
}
