/*
 * Builds the column map for an entity by walking its class and then each superclass up to Object.
 * It keeps non-static, non-transient fields that carry Column and have a type TypeHandlers
 * supports. Entries are keyed by column name in insertion order, subclass fields first.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 列扫描器
 */
final class ColumnScanner {

    // 扫描表中所有字段
    static synchronized LinkedHashMap<String, ColumnBinding> scanColumns(Class<?> entityType) {
        LinkedHashMap<String, ColumnBinding> result = new LinkedHashMap<String, ColumnBinding>();
        collectColumns(entityType, result);
        return result;
    }

    // 收集字段
    private static void collectColumns(Class<?> entityType, HashMap<String, ColumnBinding> columns) {
        if (!Object.class.equals(entityType)) {

            try {

                Field[] fields = entityType.getDeclaredFields();
                for (Field field : fields) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                        continue;
                    }

                    Column annColumn = field.getAnnotation(Column.class);
                    if (annColumn != null) {
                        Class<?> fieldType = field.getType();
                        if (TypeHandlers.isSupportedType(fieldType)) {
                            ColumnBinding mapper = new ColumnBinding(entityType, field, annColumn);
                            // The first binding for a name wins, so a subclass column hides a
                            // same-named superclass column.
                            if (!columns.containsKey(mapper.getName())) {
                                columns.put(mapper.getName(), mapper);
                            }
                        }
                    }
                }

                collectColumns(entityType.getSuperclass(), columns);

            } catch (Throwable ex) {
                // A failure at one class level is logged and ends the walk there; columns gathered
                // so far stay in the map.
                LogUtils.logErrorWithThrowable(ex.getMessage(), ex);
            }
        }
    }
}
