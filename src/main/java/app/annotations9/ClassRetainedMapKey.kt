/*
 * Dagger map-key annotation for functions and properties, kept in compiled classes but invisible
 * to reflection.
 */
package app.annotations9

import dagger.MapKey

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@MapKey
annotation class ClassRetainedMapKey
