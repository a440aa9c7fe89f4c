/*
 * Maps each qualifier to a kotlinx dispatcher. Both IO qualifiers resolve to the same shared
 * Dispatchers.IO, and DefaultDispatcher resolves to Dispatchers.Default, whose thread count
 * follows the CPU core count.
 */
package app.di3

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Provides the coroutine dispatchers under their qualifiers. */
@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {
    @Provides
    @ClassRetainedQualifierI
    fun provideClassRetainedIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @DefaultDispatcher
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
