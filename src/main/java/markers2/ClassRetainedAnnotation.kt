/*
 * Declares a member-less annotation with BINARY retention, kept in class files but not visible
 * through reflection.
 */
package markers2

import kotlin.Metadata
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@Metadata
public annotation class ClassRetainedAnnotation
