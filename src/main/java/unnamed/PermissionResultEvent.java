/*
 * Event carrying a permission name and whether it was granted; PermissionRequester matches it
 * against its pending permission.
 */
package unnamed;

final public class PermissionResultEvent {
    public boolean granted;
    public String permission;

    public PermissionResultEvent(boolean granted, String permission) {
        this.granted = granted;
        this.permission = permission;
    }
}
