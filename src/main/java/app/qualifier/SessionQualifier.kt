/*
 * A meta-annotation for annotation classes, kept in binary output.
 */
package app.qualifier

import markers.Reviewed
import markers.Stable

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
@Reviewed
@Stable
annotation class SessionQualifier
