package markers2

import bb.E_2
import retention.d_2

/**
 * Kept in compiled class files but not visible through runtime reflection.
 */
@d_2
@Retention(AnnotationRetention.BINARY)
@E_2
public annotation class ClassRetainedAnnotation
