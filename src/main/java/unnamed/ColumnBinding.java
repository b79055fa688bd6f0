/*
 * Binds one annotated entity field to a database column. The constructor reads the name, type and
 * id flags from the Column annotation, picks a TypeHandler for the field's class and looks up
 * accessors through ReflectionHelper. readFromCursor and getFieldValue go through the setter or
 * getter when one was found, and through the field itself otherwise. toDbValue builds on
 * getFieldValue to produce the value written to the database.
 */
package unnamed;

import android.database.Cursor;

import com.lorvalix.sdk.db.sqlite.ColumnDbType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 列绑定
 */
public final class ColumnBinding {

    protected final Field field;
    protected final String name;
    protected final TypeHandler typeHandler;
    protected final Method getterMethod;
    protected final Method setterMethod;
    public final boolean primaryKey;
    public final String columnType;
    public final boolean autoIncrement;

    ColumnBinding(Class<?> entityType, Field columnField, Column annColumn) {
        // Made accessible here so the direct field path in readFromCursor and getFieldValue also
        // works on private fields.
        columnField.setAccessible(true);
        field = columnField;
        name = annColumn.name();
        columnType = annColumn.columnType();
        primaryKey = annColumn.isId();

        Class<?> fieldType = columnField.getType();

        // True only for an id column with auto-increment enabled whose field is int, Integer, long
        // or Long, so a String id stays false.
        autoIncrement = primaryKey && annColumn.autoIncrementEnabled() && ReflectionHelper.isIntegerType(fieldType);

        typeHandler = TypeHandlers.getTypeHandler(fieldType);

        getterMethod = ReflectionHelper.findGetter(entityType, columnField);
        if (getterMethod != null && !getterMethod.isAccessible()) {
            getterMethod.setAccessible(true);
        }

        setterMethod = ReflectionHelper.findSetter(entityType, columnField);
        if (setterMethod != null && !setterMethod.isAccessible()) {
            setterMethod.setAccessible(true);
        }
    }

    public final void readFromCursor(Object entity, Cursor cursor, int index) {
        // A null read is skipped, so the field keeps whatever value the entity already had; setter
        // or field failures are logged, not thrown.
        Object value = typeHandler.readValue(cursor, index);
        if (value != null) {
            if (setterMethod != null) {
                try {
                    setterMethod.invoke(entity, value);
                } catch (Throwable ex) {
                    LogUtils.logErrorWithThrowable(ex.getMessage(), ex);
                }
            } else {
                try {
                    field.set(entity, value);
                } catch (Throwable ex) {
                    LogUtils.logErrorWithThrowable(ex.getMessage(), ex);
                }
            }
        }
    }

    public final Object toDbValue(Object entity) {
        Object rawValue = getFieldValue(entity);
        // Both checks are needed because a boxed Integer 0 does not equal 0L and a Long 0 does not
        // equal 0. For example, an unsaved long id of 0 becomes null so the database assigns it,
        // while 7 goes through the handler.
        if (autoIncrement &&
                (rawValue == null || rawValue.equals(0L) || rawValue.equals(0))) {
            rawValue = null;
        } else {
            rawValue = typeHandler.toDbValue(rawValue);
        }
        return rawValue;
    }

    public final Object getFieldValue(Object entity) {
        Object fieldValue = null;
        if (entity != null) {
            if (getterMethod != null) {
                try {
                    fieldValue = getterMethod.invoke(entity);
                } catch (Throwable ex) {
                    LogUtils.logErrorWithThrowable(ex.getMessage(), ex);
                }
            } else {
                try {
                    fieldValue = field.get(entity);
                } catch (Throwable ex) {
                    LogUtils.logErrorWithThrowable(ex.getMessage(), ex);
                }
            }
        }
        return fieldValue;
    }

    public final String getName() {
        return name;
    }

    public final ColumnDbType getColumnDbType() {
        return typeHandler.getColumnDbType();
    }

    @Override
    public final String toString() {
        return name;
    }
}
