/*
 * Qualifier with Kotlin's default runtime retention, so reflection can read it.
 */
package app.di3

import javax.inject.Qualifier

@Qualifier
annotation class RuntimeQualifier
