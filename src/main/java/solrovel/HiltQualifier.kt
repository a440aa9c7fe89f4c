/*
 * Injection qualifier retained at runtime for classes, functions and property accessors, and
 * marked with Hilt's GeneratesRootInput.
 */
package solrovel

import dagger.hilt.GeneratesRootInput
import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@GeneratesRootInput
annotation class HiltQualifier
