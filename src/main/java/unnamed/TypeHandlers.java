/*
 * Builds a fixed registry once, at class load, mapping each supported field class to a handler.
 * Each handler reads a cursor column into that type and converts a field value for writing. A
 * primitive class and its boxed class share one handler. Every handler extends Handler, which
 * holds the column type and does the NULL check on read. Subclasses supply only the typed getter,
 * and Boolean and Date also supply a write conversion.
 */
package unnamed;

import android.database.Cursor;

import com.lorvalix.sdk.db.sqlite.ColumnDbType;

import java.util.Date;
import java.util.HashMap;

/**
 * The field types a column may have, each with its TypeHandler.
 */
public final class TypeHandlers {

    /**
     * The map is filled only in the static block and only read afterwards. Lookups use the exact
     * class, so a subclass, or a type not listed here such as Byte or Character, is not found.
     */
    private static final HashMap<Class<?>, TypeHandler<?>> handlers = new HashMap<Class<?>, TypeHandler<?>>();

    static {
        TypeHandler<Integer> intHandler = new Handler<Integer>(ColumnDbType.INTEGER) {
            @Override
            Integer read(Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
        TypeHandler<Long> longHandler = new Handler<Long>(ColumnDbType.INTEGER) {
            @Override
            Long read(Cursor cursor, int index) {
                return cursor.getLong(index);
            }
        };
        TypeHandler<Short> shortHandler = new Handler<Short>(ColumnDbType.INTEGER) {
            @Override
            Short read(Cursor cursor, int index) {
                return cursor.getShort(index);
            }
        };
        TypeHandler<Double> doubleHandler = new Handler<Double>(ColumnDbType.REAL) {
            @Override
            Double read(Cursor cursor, int index) {
                return cursor.getDouble(index);
            }
        };
        TypeHandler<Float> floatHandler = new Handler<Float>(ColumnDbType.REAL) {
            @Override
            Float read(Cursor cursor, int index) {
                return cursor.getFloat(index);
            }
        };
        // Booleans are stored as 1 and 0.
        TypeHandler<Boolean> booleanHandler = new Handler<Boolean>(ColumnDbType.INTEGER) {
            @Override
            Boolean read(Cursor cursor, int index) {
                // Any stored value other than 1, such as 2 or -1, reads as false.
                return cursor.getInt(index) == 1;
            }

            @Override
            public Object toDbValue(Object fieldValue) {
                return fieldValue == null ? null : (((Boolean) fieldValue) ? 1 : 0);
            }
        };
        // Dates are stored as milliseconds since the epoch.
        TypeHandler<Date> dateHandler = new Handler<Date>(ColumnDbType.INTEGER) {
            @Override
            Date read(Cursor cursor, int index) {
                // A stored 0 reads as the epoch, not as null; only a SQL NULL gives null, through
                // readValue.
                return new Date(cursor.getLong(index));
            }

            @Override
            public Object toDbValue(Object fieldValue) {
                return fieldValue == null ? null : ((Date) fieldValue).getTime();
            }
        };
        TypeHandler<String> stringHandler = new Handler<String>(ColumnDbType.TEXT) {
            @Override
            String read(Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        TypeHandler<byte[]> blobHandler = new Handler<byte[]>(ColumnDbType.BLOB) {
            @Override
            byte[] read(Cursor cursor, int index) {
                return cursor.getBlob(index);
            }
        };
        // Date, String and byte[] have no primitive form, so each gets one key; in all, fifteen
        // keys map to nine handlers.
        handlers.put(int.class, intHandler);
        handlers.put(Integer.class, intHandler);
        handlers.put(long.class, longHandler);
        handlers.put(Long.class, longHandler);
        handlers.put(short.class, shortHandler);
        handlers.put(Short.class, shortHandler);
        handlers.put(double.class, doubleHandler);
        handlers.put(Double.class, doubleHandler);
        handlers.put(float.class, floatHandler);
        handlers.put(Float.class, floatHandler);
        handlers.put(boolean.class, booleanHandler);
        handlers.put(Boolean.class, booleanHandler);
        handlers.put(Date.class, dateHandler);
        handlers.put(String.class, stringHandler);
        handlers.put(byte[].class, blobHandler);
    }

    private TypeHandlers() {
    }

    public static boolean isSupportedType(Class<?> type) {
        return handlers.containsKey(type);
    }

    /**
     * Null for an unsupported type; ColumnScanner only binds supported ones.
     */
    public static TypeHandler<?> getTypeHandler(Class<?> type) {
        return handlers.get(type);
    }

    private abstract static class Handler<T> implements TypeHandler<T> {
        private final ColumnDbType dbType;

        Handler(ColumnDbType dbType) {
            this.dbType = dbType;
        }

        abstract T read(Cursor cursor, int index);

        @Override
        public T readValue(Cursor cursor, int index) {
            // The NULL check comes first, so a NULL column yields null for every type, whatever
            // the typed getter would return for it.
            return cursor.isNull(index) ? null : read(cursor, index);
        }

        @Override
        public Object toDbValue(Object fieldValue) {
            // By default the value is passed through unchanged, so numbers, strings and byte
            // arrays are stored as they are; only Boolean and Date override this.
            return fieldValue;
        }

        @Override
        public ColumnDbType getColumnDbType() {
            return dbType;
        }
    }
}
