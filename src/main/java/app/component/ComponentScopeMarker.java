package app.component;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * No Retention is given, so the default class-file retention applies.
 */
@Target(ElementType.TYPE)
@dagger.hilt.d_2
public @interface ComponentScopeMarker {
}
