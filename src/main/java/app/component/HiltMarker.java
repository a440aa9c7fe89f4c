/*
 * Hilt root-input annotation for types, kept in class files but not at runtime.
 */
package app.component;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import dagger.hilt.GeneratesRootInput;

@GeneratesRootInput
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface HiltMarker {
}
