/*
 * Meta-annotation usable only on annotation classes, retained in binaries.
 */
package app.qualifier

import markers.Reviewed
import markers.Stable

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
@Reviewed
@Stable
annotation class ViewQualifier
