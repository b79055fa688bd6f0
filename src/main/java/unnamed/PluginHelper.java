/*
 * Context wrapper that answers plugin queries from the PluginManager it was given. The plugin id
 * is the manager's package name, and the APK path comes from its package info. The overridden
 * hooks go through the protected getters.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;

public class PluginHelper extends BaseContextWrapper {
    private PluginManager manager;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2NjQ0");
    }

    /**
     * Context wrapper over base that keeps the given PluginManager in its own field.
     */
    public PluginHelper(Context base, PluginManager manager) {
        super(base);
        this.manager = manager;
    }

    protected final String getPluginPackageName() {
        return manager.packageName;
    }

    protected final PluginManager getManager() {
        return manager;
    }

    public final String getPluginPath() {
        // Throws NullPointerException if manager or its packageInfo is null.
        return manager.packageInfo.apkPath;
    }

    @Override
    public String getPluginId() {
        return getPluginPackageName();
    }

    @Override
    protected PluginManager getPluginManager() {
        return getManager();
    }

    @Override
    protected String getTagName() {
        // Uses a class literal, so a subclass that keeps this method still reports PluginHelper.
        return PluginHelper.class.getSimpleName();
    }
}
