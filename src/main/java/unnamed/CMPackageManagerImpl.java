/*
 * Records installed plugins in a preferences file. Each key is a package name, and its value is
 * JSON text holding versionName, apkPath and an optional ext object. Install reads the package
 * name from the apk, copies the apk into the plugin folder, writes the record, then calls back.
 * Lookups rebuild a CMPackageInfo from the record and the apk file it names.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.ixratia.pluginlibrary.install.IInstallCallBack;
import com.ixratia.pluginlibrary.pm.CMPackageInfo;
import com.ixratia.pluginlibrary.pm.IPackageDeleteObserver;
import com.ixratia.pluginlibrary.pm.PluginPackageInfoExt;
import com.ixratia.plugintool.ApkTargetMappingNew;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The plugin package manager itself, behind CMPackageManagerService: installs a plugin apk by
 * copying it into the app's private plugin folder, keeps the list of installed plugins in
 * preferences, and deletes them. Install, reinstall and delete run on one worker thread, in the
 * order they were asked for, and report through the callback or observer.
 */
public final class CMPackageManagerImpl {
    /**
     * Reasons passed to onInstallFailed; the two DELETE codes go to onPackageDeleted.
     */
    public static final int INSTALL_FAILED_FILE_NOT_FOUND = 1;
    public static final int INSTALL_FAILED_INVALID_APK = 2;
    public static final int INSTALL_FAILED_COPY = 3;
    public static final int INSTALL_FAILED_NOT_INSTALLED = 4;
    public static final int DELETE_SUCCEEDED = 1;
    public static final int DELETE_FAILED = -1;

    private static final String PREFS = "plugin_packages";

    private final Context context;
    private final SharedPreferences prefs;
    private final File pluginDir;
    /**
     * A single thread runs queued work one job at a time in submission order, so a delete queued
     * after an install sees the record that install wrote.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private CMPackageManagerImpl(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.pluginDir = context.getDir("plugins", Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new instance with its own worker thread, sharing the same preferences file
     * and folder.
     */
    public static CMPackageManagerImpl create(Context context) {
        return new CMPackageManagerImpl(context);
    }

    public List<CMPackageInfo> getInstalledPackages() {
        List<CMPackageInfo> list = new ArrayList<CMPackageInfo>();
        // Records that cannot be parsed are skipped, so the list can be shorter than the number of
        // keys.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            CMPackageInfo info = getPackageInfo(entry.getKey());
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    public CMPackageInfo getPackageInfo(String packageName) {
        // A null name or a missing record gives null.
        String text = packageName == null ? null : prefs.getString(packageName, null);
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            CMPackageInfo info = new CMPackageInfo();
            info.packageName = packageName;
            info.versionName = json.optString("versionName", null);
            // getString throws when apkPath is missing, and the catch below turns that into null.
            info.apkPath = json.getString("apkPath");
            JSONObject ext = json.optJSONObject("ext");
            info.packageInfoExt = ext != null ? new PluginPackageInfoExt(ext) : null;
            // Building the mapping reads the apk, so every lookup touches the file.
            info.targetMapping = new ApkTargetMappingNew(context, new File(info.apkPath));
            return info;
        } catch (Exception e) {
            // a record whose apk is gone or unreadable counts as not installed
            e.printStackTrace();
            return null;
        }
    }

    public boolean isPackageInstalled(String packageName) {
        // Checking for the key first avoids parsing a record that does not exist.
        if (packageName == null || !prefs.contains(packageName)) {
            return false;
        }
        CMPackageInfo info = getPackageInfo(packageName);
        // A record whose apk file has been removed counts as not installed.
        return info != null && new File(info.apkPath).exists();
    }

    public boolean isPackageLoaded(String packageName) {
        // Loaded depends only on PluginManager holding a plugin for the name, not on any install
        // record.
        return PluginManager.forPlugin(packageName) != null;
    }

    public void install(String apkPath, IInstallCallBack callback) {
        installWithInfo(apkPath, callback, null);
    }

    public void installWithInfo(final String apkPath, final IInstallCallBack callback,
                                final PluginPackageInfoExt packageInfoExt) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                installNow(apkPath, callback, packageInfoExt);
            }
        });
    }

    /**
     * Installs again from the apk kept for the package, with the given info, or the kept one.
     */
    public void reinstall(final String packageName, final IInstallCallBack callback,
                          final PluginPackageInfoExt packageInfoExt) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // The lookup runs on the worker, so it sees records written by installs queued
                // earlier.
                CMPackageInfo info = getPackageInfo(packageName);
                if (info == null) {
                    notifyFailed(callback, packageName, INSTALL_FAILED_NOT_INSTALLED);
                    return;
                }
                // A null packageInfoExt keeps the stored ext. The stored apkPath already lies
                // inside the plugin folder, so installNow skips the copy.
                installNow(info.apkPath, callback, packageInfoExt != null ? packageInfoExt : info.packageInfoExt);
            }
        });
    }

    public void deletePackage(final String packageName, final IPackageDeleteObserver observer) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // The code is DELETE_SUCCEEDED only when a record existed. The apk is removed only
                // when the record could be parsed, and the observer is told in both cases.
                int code = DELETE_FAILED;
                CMPackageInfo info = getPackageInfo(packageName);
                if (prefs.contains(packageName)) {
                    prefs.edit().remove(packageName).commit();
                    code = DELETE_SUCCEEDED;
                }
                if (info != null) {
                    new File(info.apkPath).delete();
                }
                if (observer != null) {
                    try {
                        observer.onPackageDeleted(packageName, code);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Runs only on the worker thread.
     */
    private void installNow(String apkPath, IInstallCallBack callback, PluginPackageInfoExt packageInfoExt) {
        File source = apkPath == null ? null : new File(apkPath);
        // A missing path or a directory is reported under the path given, which may be null.
        if (source == null || !source.isFile()) {
            notifyFailed(callback, apkPath, INSTALL_FAILED_FILE_NOT_FOUND);
            return;
        }
        ApkTargetMappingNew mapping;
        try {
            // Only a RuntimeException from parsing counts as an invalid apk.
            mapping = new ApkTargetMappingNew(context, source);
        } catch (RuntimeException e) {
            notifyFailed(callback, apkPath, INSTALL_FAILED_INVALID_APK);
            return;
        }
        // The file is named from the package in the apk, not the source name, so installing the
        // same package again replaces the same file.
        File target = new File(pluginDir, mapping.packageName + ".apk");
        try {
            JSONObject json = new JSONObject();
            json.put("versionName", mapping.versionName);
            json.put("apkPath", target.getAbsolutePath());
            if (packageInfoExt != null) {
                json.put("ext", packageInfoExt.data2JsonObj());
            }
            // Canonical paths catch a source that already is the target, as in reinstall, so the
            // file is never copied onto itself.
            if (!source.getCanonicalPath().equals(target.getCanonicalPath())) {
                copy(source, target);
            }
            // The record is written after the copy, so it only names a file that has been fully
            // written.
            prefs.edit().putString(mapping.packageName, json.toString()).commit();
        } catch (Exception e) {
            e.printStackTrace();
            // The copied file is removed only when no record existed, because an existing record
            // still names this path.
            if (!prefs.contains(mapping.packageName)) {
                target.delete();
            }
            // From here on, failures are reported under the package name rather than the path.
            notifyFailed(callback, mapping.packageName, INSTALL_FAILED_COPY);
            return;
        }
        if (callback != null) {
            try {
                callback.onInstallSuccess(mapping.packageName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null callback is skipped, and remote errors are only logged.
     */
    private static void notifyFailed(IInstallCallBack callback, String name, int reason) {
        if (callback != null) {
            try {
                callback.onInstallFailed(name, reason);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private static void copy(File from, File to) throws IOException {
        // The copy is written to a .tmp sibling and then renamed, so the target path only ever
        // receives the complete copy.
        File temp = new File(to.getPath() + ".tmp");
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The nested finally blocks close both streams even when a read or write throws.
                out.close();
            }
        } finally {
            in.close();
        }
        // A failed rename removes the temp file and throws; installNow reports that as
        // INSTALL_FAILED_COPY.
        if (!temp.renameTo(to)) {
            temp.delete();
            throw new IOException("cannot move " + temp + " to " + to);
        }
    }
}
