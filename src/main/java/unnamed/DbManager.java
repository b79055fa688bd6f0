/*
 * Lazily created singleton that owns a database helper and its SQL table; SingletonHolder builds
 * the instance from ImageLoader's context on first use. Static helpers check whether a stored
 * database can be kept and copy streams.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.edog.ELibrary;

import java.io.InputStream;
import java.io.OutputStream;

// 懒汉
public final class DbManager {
    static {
        ELibrary.getLibrary().i1("MTcx");
    }

    public SqlStatements dbConfig;

    private DbHelper dbHelper;

    private String TAG = "AppDBMgr";

    private Context context;
    private boolean initialized = false;


    /**
     * Package-visible route to the private constructor, used by SingletonHolder.
     */
    DbManager(byte empty) {
        this();
    }

    private DbManager() {
        init(ImageLoader.getContext());
    }

    /**
     * Each call builds a fresh SqlStatements and DbHelper, replacing those from earlier calls.
     */
    public final void init(Context context) {
        this.context = context;
        this.dbConfig = new SqlStatements();
        this.dbHelper = new DbHelper(context, dbConfig);
        this.initialized = true;
    }

    /**
     * Whether the stored database can be kept: true when there is none yet or it holds the
     * basedata table this version reads.
     */
    public static boolean isSupported() {
        // A missing file counts as supported, so a first install passes.
        java.io.File file = ImageLoader.getContext().getDatabasePath(DatabaseConfig.DB_NAME);
        if (!file.exists()) {
            return true;
        }
        android.database.sqlite.SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = android.database.sqlite.SQLiteDatabase.openDatabase(file.getPath(), null,
                    android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                    new String[]{"basedata"});
            // True only when sqlite_master lists a table named basedata; any error opening or
            // querying gives false.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(e.getMessage(), e);
            return false;
        } finally {
            // The cursor is closed before the database, and both are closed on every path.
            IoUtils.close(cursor);
            if (db != null) {
                db.close();
            }
        }
    }

    private void releaseResources() {

    }

    public final Cursor query(String sql, String[] selectionArgs) {
        return null;
    }

    /**
     * Copies input to output and closes both.
     */
    public static void copyStream(InputStream input, OutputStream output) {
        // Both streams are closed even when the copy throws; an unchecked exception from the copy
        // still propagates.
        try {
            IoUtils.copy(input, output);
        } finally {
            IoUtils.closeQuietly(input);
            IoUtils.closeQuietly(output);
        }
    }

    public final void closeDatabase() {

    }

    public final void executeUpdate(String sql, Object[] bindArgs) {

    }

    public final void executeSql(String sql, Object[] bindArgs) {

    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which the class loader does once and
         * thread-safely.
         */
        private static DbManager instance = new DbManager((byte)0);

        public static DbManager getInstance() {
            return SingletonHolder.instance;
        }
    }

}
