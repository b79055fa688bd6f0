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
        return null;
    }

    protected final PluginManager getManager() {
        return null;
    }

    public final String getPluginPath() {
        return null;
    }
}
