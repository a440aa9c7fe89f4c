/*
 * Deprecated method annotation kept in class files but not at runtime.
 */
package app.marker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@Deprecated
public @interface DeprecatedMethodMarker {
}
