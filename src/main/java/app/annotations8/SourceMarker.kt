/*
 * Marker annotation that exists only in source and is dropped when compiling.
 */
package app.annotations8

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class SourceMarker
