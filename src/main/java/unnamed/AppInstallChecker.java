/*
 * Answers whether a package is installed by asking the PackageManager for its info; an unknown
 * name throws NameNotFoundException, which becomes false.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;

public final class AppInstallChecker {

    static {
        ELibrary.getLibrary().i1("ODcz");
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
