/*
 * Opens the app's SQLite database "ucar.db" at version 1 and fills the given SqlStatements with
 * the schema and the named SQL used for the basedata table.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.edog.ELibrary;

/**
 * Helper for operating db
 */
public final class DbHelper extends SQLiteOpenHelper {
    static {
        ELibrary.getLibrary().i1("MTcw");
    }

    SqlStatements dbConfig;

    public DbHelper(Context context, SqlStatements dbConfig) {
        super(context, "ucar.db", null/*cursorFactory*/, 1/*version*/);

        this.dbConfig = dbConfig;
        // Set before any database access, because onCreate reads createSqls when the file is first
        // made.
        dbConfig.createSqls = new String[]{
                "CREATE TABLE basedata(id INTEGER PRIMARY KEY, name TEXT, timestamp TEXT NOT NULL, contents TEXT)"};

        dbConfig.statements.put("addBaseData",
                "insert into basedata (name, timestamp, contents) values (?, ?, ?)");
        // Binding order is timestamp, contents, then name; rows are matched by name, not id.
        dbConfig.statements.put("updateBaseData",
                "update basedata set timestamp = ? , contents = ? where name = ?");

        dbConfig.statements.put("updateTimeStamp",
                "update basedata set timestamp = ? where name = ?");
        dbConfig.statements.put("getBaseDataCount", "select count(*) from basedata where name = ?");
        dbConfig.statements.put("getTimeStamp", "select timestamp from basedata where name = ?");
        dbConfig.statements.put("getBaseData", "select timestamp, contents from basedata where name = ?");
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet; since the version stays 1, later
        // opens skip it.
        for (String sql : dbConfig.createSqls) {
            db.execSQL(sql);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
