/*
 * Annotation with no members, dropped after compiling, marked with MarkerAnnotation.
 */
package app.markers;

import meta.MarkerAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@MarkerAnnotation
public @interface SourceRetainedMarkerD {
}
