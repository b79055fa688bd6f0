/*
 * An ORM database contract that creates and drops tables, saves and deletes entities, and deletes
 * rows matching a DbWhere. It also builds typed selectors, runs raw SQL and exposes the
 * SQLiteDatabase; as a Closeable it is closed when done. DbConfig names the database by file and
 * directory, and the two listener interfaces each receive the executor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorvalix.sdk.exception.DbException;

import java.io.Closeable;
import java.io.File;

/**
 * ORM对象数据库SQL执行器
 */
public interface SqlExecutor extends Closeable {

    void createTable(TableInfo<?> table) throws DbException;

    void saveEntity(Object entity) throws DbException;

    void deleteEntity(Object entity) throws DbException;

    int deleteByWhere(Class<?> clazz, DbWhere where) throws DbException;

    void dropAllTables() throws DbException;

    <T> DbSelector<T> selector(Class<T> clazz) throws DbException;

    void execSql(String sql) throws DbException;

    Cursor rawQuery(String sql) throws DbException;

    SQLiteDatabase getDatabase();

    /**
     * 数据库配置
     */
    public final static class DbConfig {
        /**
         * Defaults are version 1 with transactions allowed; dir and both listeners start null.
         */
        public String dbName = "ucar.db";
        public int dbVersion = 1;
        public boolean allowTransaction = true;
        public File dir;
        public DbUpdateListener updateListener;
        public DbOpenListener openListener;

        public final DbConfig setDbName(String dbName) {
            // A null or empty name is ignored and the current one kept; the setter returns this
            // for chaining.
            if (!TextUtils.isEmpty(dbName)) {
                this.dbName = dbName;
            }
            return this;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DbConfig other = (DbConfig) o;
            // Only dbName and dir count, so configs differing just in version or listeners are
            // equal; hashCode uses the same two fields.
            return dbName.equals(other.dbName) && (dir == null ? other.dir == null : dir.equals(other.dir));
        }

        @Override
        public final int hashCode() {
            int result = dbName.hashCode();
            result = 31 * result + (dir != null ? dir.hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            return dir + "/" + dbName;
        }

    }

    public interface DbOpenListener {
        void onOpen(SqlExecutor db);
    }

    public interface DbUpdateListener {
        void onUpgrade(SqlExecutor db);
    }
}
