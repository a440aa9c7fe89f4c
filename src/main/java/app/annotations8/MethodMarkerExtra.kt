/*
 * Function-level marker annotation kept in class files but hidden from reflection; it applies
 * Repeatable2 twice, which @Repeatable permits.
 */
package app.annotations8

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@Repeatable2
@Repeatable2
annotation class MethodMarkerExtra
