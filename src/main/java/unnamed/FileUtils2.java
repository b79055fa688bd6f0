package unnamed;

import com.edog.ELibrary;

import java.io.File;

/**
 * File helpers used around the upgrade download.
 */
public final class FileUtils2 {
    static {
        ELibrary.getLibrary().i1("ODg5");
    }

    public static void deleteFile(File file) {
    }
}
