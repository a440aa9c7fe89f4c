/*
 * Documented, runtime-retained annotation with no members for type parameters and type uses, whose
 * only further meta-annotation is SeriesState.
 */
package app.annotations5;

import qualifiers.SeriesState;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@SeriesState
public @interface TypeUseParameterMarker {
}
