/*
 * Defines a javax.inject qualifier, kept at runtime, for telling apart injected bindings of the
 * same type.
 */
package app.di5

import javax.inject.Qualifier

@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class InjectQualifier
