/*
 * Type-use annotation that is also allowed on type parameters and kept at run time. It is itself
 * marked with NonNullQualifier and declares no elements.
 */
package app.annotation;

import app.markers2.NonNullQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@NonNullQualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NonNullType {
}
