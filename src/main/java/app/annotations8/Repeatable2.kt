/*
 * Documented, repeatable annotation for functions and annotation classes, stored in class files
 * but not readable by reflection; each method marker applies it twice.
 */
package app.annotations8

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Repeatable
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Repeatable2
