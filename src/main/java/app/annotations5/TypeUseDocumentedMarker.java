/*
 * Runtime-retained, documented annotation with no members for type parameters and type uses,
 * itself meta-annotated with QualifierVariant, SeriesState and QualifierLeaf.
 */
package app.annotations5;

import qualifiers.QualifierLeaf;
import qualifiers.QualifierVariant;
import qualifiers.SeriesState;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierVariant
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@SeriesState
@QualifierLeaf
public @interface TypeUseDocumentedMarker {
}
