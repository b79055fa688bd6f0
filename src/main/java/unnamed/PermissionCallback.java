/*
 * Abstract callback that receives a permission request's outcome as a single boolean.
 */
package unnamed;

/**
 * 从activity回调过来该接口表示请求权限的结果
 */
public abstract class PermissionCallback {

    public abstract void onResult(boolean granted);
}
