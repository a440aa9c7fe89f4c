/*
 * Documented annotation kept at run time for type uses and type parameters. It is itself marked
 * with SeriesState and declares no elements.
 */
package app.annotation;

import app.markers2.SeriesState;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SeriesState
public @interface TypeUseQualifier {
}
