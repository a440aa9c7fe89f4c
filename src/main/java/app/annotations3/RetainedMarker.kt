package app.annotations3

import bb.E_2

/**
 * BINARY retention keeps the annotation in class files but not visible to reflection at runtime.
 */
@E_2
@Retention(AnnotationRetention.BINARY)
annotation class RetainedMarker
