package app.di3

import javax.inject.Qualifier

/** Marks the CoroutineDispatcher for CPU-bound work. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
