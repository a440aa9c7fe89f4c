package di

import javax.inject.Qualifier

/** The start-up lambdas that App runs synchronously while it is injected. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppInitializers
