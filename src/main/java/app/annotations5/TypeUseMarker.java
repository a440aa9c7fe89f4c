/*
 * Documented annotation with no members, readable at runtime, usable on type parameters and type
 * uses, and marked with QualifierRoot, SeriesState and QualifierDefault.
 */
package app.annotations5;

import qualifiers.QualifierRoot;
import qualifiers.SeriesState;
import qualifiers.QualifierDefault;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierRoot
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@SeriesState
@QualifierDefault
public @interface TypeUseMarker {
}
