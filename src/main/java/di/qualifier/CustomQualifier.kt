package di.qualifier

import bb.E_2
import cb.b_2
import cb.d_2

/**
 * Binary retention keeps this annotation in the class files but not at runtime.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@d_2
@b_2
@E_2
annotation class CustomQualifier
