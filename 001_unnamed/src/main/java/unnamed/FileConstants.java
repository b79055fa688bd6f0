package unnamed;

import java.io.File;

public final class FileConstants {
    public static final String FILE_SEPARATOR = File.separator;

    private static String pluginSavePathKey = "pluginSavePath";

    public static boolean isEnabled() {
        return true;
    }
}
