/*
 * Describes one entity's table: its name and extraSql from the Table annotation, its public
 * no-argument constructor, the column bindings from ColumnScanner and the first primary-key
 * binding. tableExists caches a positive sqlite_master lookup in tableCreated. DatabaseBase also
 * sets that flag after creating tables and clears it after dropping them.
 */
package unnamed;

import android.database.Cursor;

import com.lorvalix.sdk.exception.DbException;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * 表信息
 */
public final class TableInfo<T> {

    public final SqlExecutor database;
    public Class<T> entityClass;
    public Constructor<T> entityConstructor;
    public final String name;
    public final LinkedHashMap<String, ColumnBinding> columns;

    final String extraSql;
    volatile boolean tableCreated;
    public ColumnBinding primaryKeyColumn;

    TableInfo(SqlExecutor db, Class<T> entityType) throws Throwable {
        database = db;
        entityClass = entityType;
        // getConstructor finds only a public no-argument constructor and throws otherwise;
        // getTable wraps that in a DbException.
        entityConstructor = entityClass.getConstructor();
        entityConstructor.setAccessible(true);

        Table annToTable = entityType.getAnnotation(Table.class);
        name = annToTable.name();
        extraSql = annToTable.extraSql();
        columns = ColumnScanner.scanColumns(entityClass);
        Collection<ColumnBinding> mappers = columns.values();
        // The first id column in map order wins; with none, primaryKeyColumn stays null.
        for (ColumnBinding mapper : mappers) {
            if (mapper.primaryKey) {
                primaryKeyColumn = mapper;
                break;
            }
        }
    }

    /**
     * 表是否存在
     *
     * @return 是否存在
     * @throws DbException
     */
    public final boolean tableExists() throws DbException {
        // Only a positive answer is cached, so until the table exists every call queries again.
        if (!tableCreated) {
            Cursor cursor = database.rawQuery("SELECT COUNT(*) AS c FROM sqlite_master WHERE type='table' AND name='" + name + "'");
            if (cursor != null) {
                try {
                    if (cursor.moveToNext()) {
                        if (cursor.getInt(0) > 0) {
                            tableCreated = true;
                        }
                    }
                } catch (Throwable ex) {
                    throw new DbException(ex);
                } finally {
                    IoUtils.close(cursor);
                }
            }
        }

        return tableCreated;
    }

    @Override
    public final String toString() {
        return name;
    }
}
