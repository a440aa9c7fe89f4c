/*
 * Defines a parameterless annotation kept in class files but hidden from runtime reflection.
 */
package app.annotations3

import kotlin.Metadata

@Metadata
@Retention(AnnotationRetention.BINARY)
annotation class RetainedMarker
