/*
 * Type-level annotation that Hilt treats as an input to root generation.
 */
package app.component;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import dagger.hilt.GeneratesRootInput;

@Target(ElementType.TYPE)
@GeneratesRootInput
public @interface ComponentScopeMarker {
}
