/*
 * Qualifier kept in compiled classes but not readable through reflection at runtime.
 */
package app.di3

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseQualifier
