package app.di3

import javax.inject.Qualifier

/** Marks the Boolean telling whether the injecting thread is the main thread. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainThreadQualifier
