package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Account rows (uid, token, tid, key), one per uid and token pair.
 */
public final class OrderDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "ucar_account.db";
    private static final String TABLE = "account";

    public OrderDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (id TEXT PRIMARY KEY, uid TEXT, token TEXT, tid TEXT, key TEXT, updated INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Row id of a uid and token pair, e.g. "u1" and "t1" give "u1|t1".
     */
    public static String buildKey(String uid, String token) {
        return (uid == null ? "" : uid) + "|" + (token == null ? "" : token);
    }

    public static void deleteRecord(SQLiteDatabase db, String id) {
        db.execSQL("DELETE FROM " + TABLE + " WHERE id = ?", new Object[]{id});
    }

    /**
     * Inserts or replaces the row of this uid and token.
     */
    public final void insertAccount(SQLiteDatabase db, String uid, String token, String tid, String key) {
        db.execSQL("INSERT OR REPLACE INTO " + TABLE + " (id, uid, token, tid, key, updated) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{buildKey(uid, token), uid, token, tid, key, System.currentTimeMillis()});
    }
}
