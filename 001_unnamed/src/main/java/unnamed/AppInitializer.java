package unnamed;

import android.content.Context;

import com.edog.ELibrary;

public final class AppInitializer {

    public interface AppInitListener {
        void onComplete();
    }

    static {
        ELibrary.getLibrary().i1("NTQ=");
    }

    public static void init() {
    }

    public static void release() {
    }

    public static AppInitializer getInstance() {
        return null;
    }

    public static void attachContext(Context context) {
    }
}
