/*
 * Declares an annotation with no members that class files keep but runtime reflection cannot see.
 */
package di.qualifier

import kotlin.Metadata
import cb.b_2
import kotlin.annotation.Retention

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@b_2
@Metadata
annotation class CustomQualifier
