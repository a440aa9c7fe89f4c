/*
 * Documented marker annotation kept in class files but hidden from reflection, carrying Metadata
 * and I_2.
 */
package app.marker2

import kotlin.Metadata
import bb.I_2
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Metadata
@I_2
annotation class FileMarker
