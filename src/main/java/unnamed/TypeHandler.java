package unnamed;

import android.database.Cursor;

import com.lorvalix.sdk.db.sqlite.ColumnDbType;

/**
 * Converts one field type to and from its column value.
 */
public interface TypeHandler<T> {
    /**
     * Null when the column is NULL.
     */
    T readValue(Cursor cursor, int index);

    Object toDbValue(Object fieldValue);

    ColumnDbType getColumnDbType();
}
