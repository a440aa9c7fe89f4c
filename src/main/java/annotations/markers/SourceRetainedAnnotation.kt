/*
 * Declares a memberless annotation that is kept in source only, not compiled output.
 */
package annotations.markers

import meta.AnnotationMarker

@AnnotationMarker
@Retention(AnnotationRetention.SOURCE)
annotation class SourceRetainedAnnotation
