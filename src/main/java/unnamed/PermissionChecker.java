package unnamed;

/**
 * 申请权限的时候调用,查看当前版本android是否需要申请这个权限
 */
public interface PermissionChecker {
    /**
     * 检测权限,该部分支持传进来一个权限，然后我们会开启一个activity
     * 操作宿主app的权限请求操作,要先传一个权限进来
     *
     * @param permission 权限
     * @param callback 回调
     * @return  是否允许使用这个权限，true则表示兼容当前版本安卓
     */
    boolean checkPermission(String permission, PermissionCallback callback);
}
