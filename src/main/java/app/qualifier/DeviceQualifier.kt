/*
 * Declares a meta-annotation for annotation classes, retained in binary output.
 */
package app.qualifier

import markers.Reviewed
import markers.Stable

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
@Reviewed
@Stable
annotation class DeviceQualifier
