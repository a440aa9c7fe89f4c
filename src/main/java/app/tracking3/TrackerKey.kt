/*
 * Declares a runtime-retained Dagger map-key annotation usable only on functions.
 */
package app.tracking3

import dagger.MapKey

@Target(allowedTargets = [AnnotationTarget.FUNCTION])
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackerKey
