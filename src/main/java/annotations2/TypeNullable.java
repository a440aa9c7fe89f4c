/*
 * Runtime-retained annotation for type uses and type parameters, meta-annotated with QualifierMeta
 * and NullableMeta and declaring no elements.
 */
package annotations2;

import markers.NullableMeta;
import markers.QualifierMeta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierMeta
@NullableMeta
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeNullable {
}
