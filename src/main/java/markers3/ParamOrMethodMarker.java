/*
 * Empty annotation kept in class files but not at runtime, allowed only on parameters and methods.
 */
package markers3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER, ElementType.METHOD})
public @interface ParamOrMethodMarker {
}
