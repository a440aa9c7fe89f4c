/*
 * Qualifier readable by runtime reflection and included in generated API docs.
 */
package app.di3

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class RuntimeDocumentedQualifier
