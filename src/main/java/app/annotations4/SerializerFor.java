package app.annotations4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Associates a class with the annotated type or field; retained at runtime.
 */


@Target({
        // Usable on classes and fields; runtime retention lets code read value and nullSafe by
        // reflection.
        ElementType.TYPE,
        ElementType.FIELD,
})
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializerFor {

    /**
     * The class associated with the annotated type or field.
     */

    Class<?> value();

    /**
     * Whether null values are handled; {@code true} by default.
     */

    boolean nullSafe() default true;
}
