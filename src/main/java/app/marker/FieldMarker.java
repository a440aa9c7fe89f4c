/*
 * Field annotation kept at runtime for reflection, itself tagged with AnnotationMarker.
 */
package app.marker;

import app.meta.AnnotationMarker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotationMarker
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldMarker {}
