/*
 * Member-less annotation for type parameters and type uses, documented and kept at runtime,
 * carrying the SeriesState and QualifierVariant meta-annotations.
 */
package app.annotations5;

import qualifiers.QualifierVariant;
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
@QualifierVariant
public @interface TypeUseExperimentalMarker {
}
