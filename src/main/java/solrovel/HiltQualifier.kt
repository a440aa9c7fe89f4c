package solrovel

import dagger.hilt.d_2
import inject.Qualifier

/**
 * Runtime retention keeps this qualifier readable by reflection while running.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@d_2
annotation class HiltQualifier
