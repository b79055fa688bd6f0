package unnamed;

import android.content.Context;

import com.edog.ELibrary;

public final class AppInstallChecker {

    static {
        ELibrary.getLibrary().i1("ODcz");
    }

    public static boolean isInstalled(Context context, String packageName) {
        return false;
    }
}
