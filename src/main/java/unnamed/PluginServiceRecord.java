/*
 * Holds the bookkeeping for one plugin service run inside a host service: a reference count, two
 * state ints and the instances involved. Records live in PluginManager.serviceRecords under the
 * key from buildKey. Removing the last record stops the host service.
 */
package unnamed;

import android.app.Service;

public final class PluginServiceRecord  {
    public String className, packageName;
    public int mState = 0;
    private int referenceCount = 0;
    private Service hostService;
    public Service pluginService;
    public int lifecycleState = 0;
    public volatile boolean destroyed = false;

    public PluginServiceRecord(final String className, final String packageName, final Service hostService, final Service pluginService) {
        this.className = className;
        this.packageName = packageName;
        this.hostService = hostService;
        this.pluginService = pluginService;
    }

    public final void adjustReferenceCount(final int count) {
        // Clamped at zero, so excess decrements cannot go negative; a count of 1 adjusted by -2
        // becomes 0.
        referenceCount += count;
        if (referenceCount < 0)
            referenceCount = 0;
    }

    /**
     * Destroys the plugin service once it is unreferenced and in the matching states,
     * and stops the host service when no records remain.
     */
    public final void destroyPluginService() {
        if (pluginService != null) {
            if(referenceCount == 0 && (lifecycleState == 3 || lifecycleState == 0) &&
                    mState == 1) {
                // Catching here means a failing onDestroy still lets the record be removed and the
                // host possibly stopped.
                try {
                    pluginService.onDestroy();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The key must match the one used when the record was stored, so it is rebuilt
                // with buildKey.
                PluginManager.serviceRecords.remove(buildKey(packageName, className));
                if (PluginManager.serviceRecords.size() == 0 && hostService != null) {
                    hostService.stopSelf();
                }
            }
        }
    }

    public static String buildKey(final String pkg, final String className) {
        // For example, package "com.a" and class "Svc" give "com.a.Svc".
        return pkg+"."+className;
    }

}
