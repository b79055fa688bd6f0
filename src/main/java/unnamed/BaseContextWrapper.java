package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * Context of a plugin: resources, assets and classes come from the plugin's PluginManager, all
 * else from the base context.
 */
public abstract class BaseContextWrapper extends ContextWrapper {
    public BaseContextWrapper(Context base) {
        super(base);
    }

    public abstract String getPluginId();

    protected abstract PluginManager getPluginManager();

    protected abstract String getTagName();

    @Override
    public Resources getResources() {
        return getPluginManager().resources;
    }

    @Override
    public AssetManager getAssets() {
        return getPluginManager().resources.getAssets();
    }

    @Override
    public ClassLoader getClassLoader() {
        return getPluginManager().classLoader;
    }

    @Override
    public String toString() {
        return getTagName() + "[" + getPluginId() + "]";
    }
}
