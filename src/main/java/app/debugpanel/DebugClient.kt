package app.debugpanel

import javax.inject.Qualifier

/** Marks the debug OkHttpClient. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DebugClient
