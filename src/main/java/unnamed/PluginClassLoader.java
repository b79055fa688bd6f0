package unnamed;

import dalvik.system.DexClassLoader;

/**
 * Dex class loader for a plugin, using the native library path supplied by its plugin manager.
 */
public final class PluginClassLoader extends DexClassLoader {

	public PluginClassLoader(final String dexPath, final String optimizedDirectory,
							 final ClassLoader parent, final PluginManager pm) {

		// Native libraries load from the plugin manager's library path, so pm must be non-null.
		super(dexPath, optimizedDirectory, pm.libraryInfo.getLibraryPath(), parent);
	}
}
