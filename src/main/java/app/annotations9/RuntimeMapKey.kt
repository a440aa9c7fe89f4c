/*
 * Dagger map-key annotation for functions and properties, readable by reflection at runtime and
 * shown in generated API docs.
 */
package app.annotations9

import dagger.MapKey

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@MapKey
@MustBeDocumented
annotation class RuntimeMapKey
