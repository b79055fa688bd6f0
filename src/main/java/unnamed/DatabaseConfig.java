package unnamed;

/**
 * Where the app's database file (ucar.db, see DbHelper) lives.
 */
public final class DatabaseConfig {
    public static final String DB_NAME = "ucar.db";

    private DatabaseConfig() {
    }

    public static String getDatabasePath() {
        return ImageLoader.getContext().getDatabasePath(DB_NAME).getPath();
    }
}
