package com.lorvalix.sdk.db.sqlite;

/**
 * SQLite storage class of a column, as written into CREATE TABLE.
 */
public enum ColumnDbType {
    INTEGER("INTEGER"), REAL("REAL"), TEXT("TEXT"), BLOB("BLOB");

    private final String sqlName;

    ColumnDbType(String sqlName) {
        this.sqlName = sqlName;
    }

    @Override
    public String toString() {
        return sqlName;
    }
}
