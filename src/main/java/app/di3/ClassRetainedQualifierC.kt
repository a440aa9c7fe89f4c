/*
 * Binary-retained qualifier: stored in class files, hidden from runtime reflection.
 */
package app.di3

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ClassRetainedQualifierC
