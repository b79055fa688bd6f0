package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an entity field as a table column. columnType, when set, replaces the type the field's
 * TypeHandler gives in CREATE TABLE.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();

    String columnType() default "";

    boolean isId() default false;

    boolean autoIncrementEnabled() default false;
}
