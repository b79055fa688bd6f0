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
     * SingletonHolder builds the instance through this constructor. The byte argument is ignored.
     */
    DbManager(byte empty) {
        this();
    }

    /**
     * Uses ImageLoader's context, so that context must exist before the first getInstance call.
     */
    private DbManager() {
        init(ImageLoader.getContext());
    }

    public final void init(Context context) {

    }

    public static boolean isSupported() {
       return false;
    }

    private void releaseResources() {

    }

    public final Cursor query(String sql, String[] selectionArgs) {
        return null;
    }

    public static void copyStream(InputStream input, OutputStream output) {

    }

    public final void closeDatabase() {

    }

    public final void executeUpdate(String sql, Object[] bindArgs) {

    }

    public final void executeSql(String sql, Object[] bindArgs) {

    }

    /**
     * Holder idiom: the instance is created when this class first loads, and the JVM makes that
     * class initialization thread-safe.
     */
    public static final class SingletonHolder {
        private static DbManager instance = new DbManager((byte)0);

        public static DbManager getInstance() {
            return SingletonHolder.instance;
        }
    }

}
