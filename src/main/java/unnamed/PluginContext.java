/*
 * Wraps a base context so theme requests resolve through the plugin manager looked up by the
 * stored plugin id. The theme is built lazily from that plugin's resources and then reused, so
 * later style changes accumulate on one instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Plugin alike ContextWrapper which has access to the plugin resources.
 */
public class PluginContext extends BaseContextWrapper {
    private Resources.Theme theme;
    private String pluginId = null;
    public PluginContext(final Context base, final String str) {
        super(base);
        pluginId = str;
    }

    @Override
    public Resources.Theme getTheme() {
        if (theme == null) {
            // Copying the manager's theme gives the new theme the plugin's base attributes before
            // any setTheme call adds styles.
            theme = PluginManager.forPlugin(pluginId).resources.newTheme();
            theme.setTo(PluginManager.forPlugin(pluginId).theme);
        }
        return theme;
    }

    @Override
    public void setTheme(final int resId) {
        // Going through getTheme creates the theme first if needed; force true lets the style
        // override attributes already set.
        getTheme().applyStyle(resId, true);
    }

	@Override
    public final String getPluginId() {
        return pluginId;
    }

	@Override
    protected final PluginManager getPluginManager() {
        return PluginManager.forPlugin(pluginId);
    }

    @Override
    protected final String getTagName() {
        return PluginContext.class.getSimpleName();
    }
}
