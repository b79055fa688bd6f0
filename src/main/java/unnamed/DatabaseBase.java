/*
 * Gives SqlExecutor implementations a per-class cache of TableInfo, lazy table creation and a
 * drop-all routine, all built on the subclass's rawQuery and execSql. The tableCreated flag on
 * each TableInfo is shared with TableInfo.tableExists, so known tables skip the sqlite_master
 * lookup.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import com.lorvalix.sdk.exception.DbException;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 数据库基类
 */
public abstract class DatabaseBase implements SqlExecutor {

    private final HashMap<Class<?>, TableInfo<?>> tableCache = new HashMap<>();

    /**
     * 取表信息
     *
     * @param entityClass 实体类型
     * @return 表信息
     * @throws DbException
     */
    public final <T> TableInfo<T> getTable(Class<T> entityClass) throws DbException {
        // Lookup and insert happen under one lock so two threads never build separate TableInfo
        // objects for the same class. A failed construction is not cached, so the next call
        // retries.
        synchronized (tableCache) {
            @SuppressWarnings("unchecked")
            TableInfo<T> table = (TableInfo<T>) tableCache.get(entityClass);
            if (table == null) {
                try {
                    table = new TableInfo<T>(this, entityClass);
                } catch (Throwable ex) {
                    throw new DbException(ex);
                }
                tableCache.put(entityClass, table);
            }
            return table;
        }
    }

    /**
     * 删除所有表
     *
     * @throws DbException
     */
    @Override
    public final void dropAllTables() throws DbException {
        // sqlite_sequence is SQLite's internal AUTOINCREMENT table and is left in place.
        Cursor cursor = rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name<>'sqlite_sequence'");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // A failed DROP is logged and the loop moves on to the next table.
                    try {
                        String tableName = cursor.getString(0);
                        execSql("DROP TABLE " + tableName);
                    } catch (Throwable ex) {
                        LogUtils.logErrorWithThrowable(ex.getMessage(), ex);
                    }
                }

                synchronized (tableCache) {
                    Iterator<TableInfo<?>> tableInfos = tableCache.values().iterator();
                    while (tableInfos.hasNext()) {
                        // Clearing the flag makes any TableInfo still held elsewhere query
                        // sqlite_master again; clearing the cache makes getTable rebuild.
                        tableInfos.next().tableCreated = false;
                    }
                    tableCache.clear();
                }

            } catch (Throwable ex) {
                throw new DbException(ex);
            } finally {
                IoUtils.close(cursor);
            }
        }
    }

    /**
     * 创建表
     *
     * @param tableInfo 表信息
     * @throws DbException
     */
    public final void createTable(TableInfo<?> tableInfo) throws DbException {
        if (tableInfo.tableExists()) {
            return;
        }

        // TableInfo is final, so this lock is shared by every table. The check is repeated because
        // another thread may have created the table while this one waited.
        synchronized (tableInfo.getClass()) {
            if (!tableInfo.tableExists()) {
                // 创建表
                execCreateSql(TableSqlBuilder.build(tableInfo));
                // 创建额外语句
                String extraSql = tableInfo.extraSql;
                if (!TextUtils.isEmpty(extraSql)) {
                    execSql(extraSql);
                }
                // Set only after both statements succeed; if either throws, the flag stays false
                // and the next call tries again.
                tableInfo.tableCreated = true;
            }
        }
    }

    /**
     * Runs a CREATE TABLE statement made by TableSqlBuilder.
     */
    protected void execCreateSql(String sql) throws DbException {
        execSql(sql);
    }
}
