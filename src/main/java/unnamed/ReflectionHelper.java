/*
 * Finds getter and setter methods for entity fields and sorts field types into boolean and integer
 * groups. findGetter and findSetter walk from the entity class up to, but not including, Object.
 * They try is-style names first for boolean fields and get/set names otherwise, and return the
 * first match. A missing method is logged at debug level and yields null, which ColumnBinding
 * treats as a signal to use the field directly.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;

/**
 * 反射工具
 */
public final class ReflectionHelper {

    private static final HashSet<Class<?>> booleanTypes = new HashSet<Class<?>>(2);
    private static final HashSet<Class<?>> intTypes = new HashSet<Class<?>>(2);
    private static final HashSet<Class<?>> integerTypes = new HashSet<Class<?>>(4);

    static {
        booleanTypes.add(boolean.class);
        booleanTypes.add(Boolean.class);

        intTypes.add(int.class);
        intTypes.add(Integer.class);

        // integerTypes ends up holding int, Integer, long and Long; it decides whether a primary
        // key may auto-increment.
        integerTypes.addAll(intTypes);
        integerTypes.add(long.class);
        integerTypes.add(Long.class);
    }

    public static boolean isIntegerType(Class<?> fieldType) {
        return integerTypes.contains(fieldType);
    }

    public static Object toDbValue(Object value) {
        // The handler is chosen by the value's runtime class, not a declared field type; null
        // passes through unchanged.
        if (value != null) {
            return TypeHandlers.getTypeHandler(value.getClass()).toDbValue(value);
        }
        return value;
    }

    static Method findGetter(Class<?> entityType, Field field) {
        Method result = null;
        // getDeclaredMethod sees private methods but no inherited ones, which is why each
        // superclass is checked in turn.
        for (Class<?> clazz = entityType; !Object.class.equals(clazz); clazz = clazz.getSuperclass()) {
            Method method = null;
            String fieldName = field.getName();
            Class<?> fieldType = field.getType();
            if (booleanTypes.contains(fieldType)) {
                method = findBooleanGetter(clazz, fieldName);
            }

            if (method == null) {
                // For a field named count this asks for getCount with no parameters.
                String methodName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
                try {
                    method = clazz.getDeclaredMethod(methodName);
                } catch (NoSuchMethodException nex) {
                    LogUtils.logDebug(clazz.getName() + "#" + methodName + " not exist");
                }
            }

            if (method != null) {
                result = method;
                break;
            }
        }

        return result;
    }

    static Method findSetter(Class<?> entityType, Field field) {
        Method result = null;
        for (Class<?> clazz = entityType; !Object.class.equals(clazz); clazz = clazz.getSuperclass()) {
            Method method = null;
            String fieldName = field.getName();
            Class<?> fieldType = field.getType();
            if (booleanTypes.contains(fieldType)) {
                method = findBooleanSetter(clazz, fieldName, fieldType);
            }

            if (method == null) {
                String methodName = "set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
                try {
                    // The parameter type must equal the field type exactly, so an Integer field
                    // needs setX(Integer), not setX(int).
                    method = clazz.getDeclaredMethod(methodName, fieldType);
                } catch (NoSuchMethodException nex) {
                    LogUtils.logDebug(clazz.getName() + "#" + methodName + " not exist");
                }
            }

            if (method != null) {
                result = method;
                break;
            }
        }

        return result;
    }

    // 查找布尔Getter
    private static Method findBooleanGetter(Class<?> clazz, String filedName) {
        // A field isOpen keeps its name as the getter, while open becomes isOpen.
        String methodName = filedName.startsWith("is") ? filedName : "is" + filedName.substring(0, 1).toUpperCase() + filedName.substring(1);
        Method method = null;
        try {
            method = clazz.getDeclaredMethod(methodName);
        } catch (NoSuchMethodException nex) {
            LogUtils.logDebug(clazz.getName() + "#" + methodName + " not exist");
        }
        return method;
    }

    // 查找布尔Setter
    private static Method findBooleanSetter(Class<?> clazz, String filedName, Class<?> fieldType) {
        // A leading is is dropped before set is added: isOpen gives setOpen, while enabled gives
        // setEnabled.
        String methodName = filedName.startsWith("is") ? "set" + filedName.substring(2, 3).toUpperCase() + filedName.substring(3) : "set" + filedName.substring(0, 1).toUpperCase() + filedName.substring(1);
        Method method = null;
        try {
            method = clazz.getDeclaredMethod(methodName, fieldType);
        } catch (NoSuchMethodException nex) {
            LogUtils.logDebug(clazz.getName() + "#" + methodName + " not exist");
        }
        return method;
    }
}
