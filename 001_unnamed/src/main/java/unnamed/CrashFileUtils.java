package unnamed;

import com.edog.ELibrary;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds crash log files and reads them back as an exception or as text.
 */
public final class CrashFileUtils {
    static {
        ELibrary.getLibrary().i1("MTc5");
    }

    public static String getLogDirectory() {
        return null;
    }

    public static ArrayList<String> getCrashFiles() {
        return null;
    }


    public static Throwable loadCrashException(File file) {
        return null;
    }

    public static String loadCrashText(File file) {
        return null;
    }
}
