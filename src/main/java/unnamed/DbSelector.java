package unnamed;

/**
 * A query on one entity's table: the table and an optional where clause.
 */
public final class DbSelector<T> {
    public final TableInfo<T> table;
    public DbWhere where;

    public DbSelector(TableInfo<T> table) {
        this.table = table;
    }

    public DbSelector<T> where(DbWhere where) {
        this.where = where;
        return this;
    }
}
