/*
 * Declares a javax.inject qualifier annotation with binary retention, so it is kept in class files
 * but not visible through runtime reflection.
 */
package app.di4

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppContextQualifier()
