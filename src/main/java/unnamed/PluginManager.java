/*
 * Loads plugin packages installed by the plugin package manager and keeps one PluginManager per
 * package in a static map. initPlugin builds each instance: it unpacks the apk's native libraries,
 * then creates a class loader, resources and theme over the same apk. forPlugin returns the
 * instance, and startPluginActivity loads the plugin if needed before starting one of its
 * activities with the plugin's class loader on the intent. initPluginAsync does the load on an
 * InitThread, which posts to a main-looper CallbackHandler so the callback runs on the main
 * thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.ixratia.pluginlibrary.pm.CMPackageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A loaded plugin: its class loader, native library folder, resources and theme, built from the
 * apk the plugin package manager installed. One instance per plugin package, found with forPlugin.
 */
public final class PluginManager {
    // running plugin services, by PluginServiceRecord.buildKey(package, class)
    public static final Map<String, PluginServiceRecord> serviceRecords = new ConcurrentHashMap<String, PluginServiceRecord>();
    /**
     * Keyed by package name and filled only by initPlugin, so a package appears here only after it
     * fully loaded.
     */
    private static final Map<String, PluginManager> plugins = new ConcurrentHashMap<String, PluginManager>();

    public final String packageName;
    public final CMPackageInfo packageInfo;
    public final LibraryInfo libraryInfo;
    public final ClassLoader classLoader;
    public final Resources resources;
    public final Resources.Theme theme;

    /**
     * The folder the plugin's native libraries are unpacked into.
     */
    public static final class LibraryInfo {
        private final File dir;

        LibraryInfo(File dir) {
            this.dir = dir;
        }

        public String getLibraryPath() {
            return dir.getAbsolutePath();
        }
    }

    /**
     * Any step that fails throws out of the constructor, so initPlugin never stores a half-built
     * instance.
     */
    private PluginManager(Context context, CMPackageInfo info) throws Exception {
        this.packageName = info.packageName;
        this.packageInfo = info;
        File libDir = context.getDir("plugin_lib_" + info.packageName, Context.MODE_PRIVATE);
        // The libraries are unpacked and libraryInfo is set before the class loader is created and
        // handed this instance.
        extractLibraries(new File(info.apkPath), libDir);
        this.libraryInfo = new LibraryInfo(libDir);
        File dexDir = context.getDir("plugin_dex_" + info.packageName, Context.MODE_PRIVATE);
        this.classLoader = new PluginClassLoader(info.apkPath, dexDir.getAbsolutePath(),
                context.getClassLoader(), this);
        // addAssetPath is not public API, so it is reached by reflection to add the plugin apk to
        // a fresh AssetManager.
        AssetManager assets = AssetManager.class.newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, info.apkPath);
        Resources host = context.getResources();
        // The host's display metrics and configuration are reused, so plugin resources resolve for
        // the same screen and locale as the host.
        this.resources = new Resources(assets, host.getDisplayMetrics(), host.getConfiguration());
        this.theme = resources.newTheme();
        // A missing mapping or a zero theme id falls back to the platform's light default theme.
        int themeId = info.targetMapping != null ? info.targetMapping.applicationTheme : 0;
        theme.applyStyle(themeId != 0 ? themeId : android.R.style.Theme_DeviceDefault_Light, true);
    }

    public static PluginManager forPlugin(String packageName) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key; an unknown
        // package gives null.
        return packageName == null ? null : plugins.get(packageName);
    }

    /**
     * Loads the installed plugin once; later calls for the same package do nothing. Throws
     * IllegalStateException when the package is not installed.
     */
    public static synchronized void initPlugin(Context context, String packageName) throws Exception {
        // Being synchronized, concurrent calls for one package wait here, and only the first
        // builds the instance.
        if (plugins.containsKey(packageName)) {
            return;
        }
        CMPackageInfo info = com.ixratia.pluginlibrary.pm.CMPackageManagerImpl.getInstance(context)
                .getPackageInfo(packageName);
        if (info == null) {
            throw new IllegalStateException("plugin not installed: " + packageName);
        }
        plugins.put(packageName, new PluginManager(context, info));
    }

    /**
     * Loads the plugin on a worker thread; the callback gets the package name on the main thread.
     */
    public static void initPluginAsync(Context context, String packageName, PackageCallback callback) {
        new InitThread(context, packageName, callback).start();
    }

    /**
     * Starts the plugin activity the intent names, loading the plugin first if needed. An intent
     * that names only the package starts the plugin's launcher activity.
     */
    public static void startPluginActivity(Context context, Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        // An explicit component takes precedence; otherwise the intent's package is used.
        String pkg = component != null ? component.getPackageName() : intent.getPackage();
        if (TextUtils.isEmpty(pkg)) {
            throw new IllegalArgumentException("no plugin package in " + intent);
        }
        // After this returns without throwing, the package is in the map, so manager is not null.
        initPlugin(context, pkg);
        PluginManager manager = forPlugin(pkg);
        String className = component != null ? component.getClassName() : null;
        // An intent that names only a package, such as package "p" with no component, gets the
        // plugin's defaultActivityName as its class.
        if (TextUtils.isEmpty(className) && manager.packageInfo.targetMapping != null) {
            className = manager.packageInfo.targetMapping.defaultActivityName;
        }
        if (TextUtils.isEmpty(className)) {
            throw new IllegalStateException("plugin " + pkg + " has no activity to start");
        }
        intent.setComponent(new ComponentName(pkg, className));
        // Extras are unmarshalled with the plugin's loader, so the plugin's own Parcelable and
        // Serializable types can be read.
        intent.setExtrasClassLoader(manager.classLoader);
        context.startActivity(intent);
    }

    /**
     * Unpacks lib/<abi>/*.so of the first ABI of this device that the apk carries.
     */
    private static void extractLibraries(File apk, File libDir) throws Exception {
        ZipFile zip = new ZipFile(apk);
        try {
            // ABIs are tried in the device's preference order; the first one with any library wins
            // and the rest are skipped.
            for (String abi : Build.SUPPORTED_ABIS) {
                String prefix = "lib/" + abi + "/";
                boolean found = false;
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String name = entry.getName();
                    // Only files directly inside the ABI folder qualify: with prefix
                    // "lib/arm64-v8a/", "lib/arm64-v8a/libfoo.so" is written as libfoo.so, while
                    // "lib/arm64-v8a/x/liba.so" is skipped because another slash follows the
                    // prefix.
                    if (!name.startsWith(prefix) || !name.endsWith(".so") || name.indexOf('/', prefix.length()) >= 0) {
                        continue;
                    }
                    found = true;
                    InputStream in = zip.getInputStream(entry);
                    OutputStream out = new FileOutputStream(new File(libDir, name.substring(prefix.length())));
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                }
                // When no entry matched this ABI, the loop moves on to the next one; if none
                // match, nothing is extracted and no error is raised.
                if (found) {
                    return;
                }
            }
        } finally {
            zip.close();
        }
    }

    static final class InitThread extends Thread {
        public Context context;
        public String packageName;
        PackageCallback callback;

        @Override
        public final void run() {
            super.run();
            try {
                PluginManager.initPlugin(this.context, this.packageName);
                // The message is sent only after initPlugin returned normally.
                new CallbackHandler(this.callback, this.packageName, Looper.getMainLooper()).sendEmptyMessage(1);
            } catch (Exception e) {
            }
        }

        public InitThread(Context context, String packageName, PackageCallback callback) {
            this.packageName = packageName;
            this.context = context;
            this.callback = callback;
        }
    }

    static final class CallbackHandler extends Handler {
        PackageCallback callback;
        String packageName;

        static {
            ELibrary.getLibrary().i1("MjY4NDM2NjQx");
        }

        @Override
        public final void handleMessage(Message message) {
            // Only what == 1, the value InitThread sends, reaches the callback; a null callback is
            // ignored.
            if (message.what == 1 && this.callback != null) {
                this.callback.onResult(this.packageName);
            }
        }

        public CallbackHandler(PackageCallback callback, String packageName, Looper looper) {
            super(looper);
            this.callback = callback;
            this.packageName = packageName;
        }
    }
}
