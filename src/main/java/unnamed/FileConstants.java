package unnamed;

import java.io.File;

public final class FileConstants {
    public static final String FILE_SEPARATOR = File.separator;

    private static String pluginSavePathKey = "pluginSavePath";

    /**
     * Creates the folder downloaded plugins are saved in (files/plugins) and keeps its path under
     * pluginSavePath.
     */
    public static void initialize() {
        File dir = new File(ImageLoader.getContext().getFilesDir(), "plugins");
        dir.mkdirs();
        PrefsUtils.putString(pluginSavePathKey, dir.getAbsolutePath());
    }

    public static boolean isEnabled() {
        return true;
    }
}
