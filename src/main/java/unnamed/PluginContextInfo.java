/*
 * Captures a Context's package name, Resources and ClassLoader when constructed; for a null
 * context, all three stay null. The loaded flag starts false.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class PluginContextInfo {
    ClassLoader classLoader;
    String mPackageName;
    Resources mResources;
    private boolean loaded;

    public PluginContextInfo(Context context) {
        this.loaded = false;
        if (context != null) {
            this.mPackageName = context.getPackageName();
            this.mResources = context.getResources();
            this.classLoader = context.getClassLoader();
        }
    }
}
