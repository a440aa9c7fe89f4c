package app.di6

import javax.inject.Qualifier

/** Marks the media stack's own instances (cache, data sources, bandwidth meter) in MediaModule. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MediaQualifier
