package unnamed;

import java.util.Collection;

/**
 * Builds the CREATE TABLE statement of a mapped entity.
 */
final class TableSqlBuilder {

    private TableSqlBuilder() {
    }

    /**
     * For example an entity with an auto-increment id and a text column "path" gives
     * CREATE TABLE IF NOT EXISTS "disk_cache" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "path" TEXT).
     */
    static String build(TableInfo<?> table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" (");
        Collection<ColumnBinding> columns = table.columns.values();
        boolean first = true;
        for (ColumnBinding column : columns) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            String type = column.columnType != null && column.columnType.length() > 0
                    ? column.columnType : column.getColumnDbType().toString();
            sql.append('"').append(column.getName()).append("\" ").append(type);
            if (column.primaryKey) {
                sql.append(column.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        return sql.append(')').toString();
    }
}
