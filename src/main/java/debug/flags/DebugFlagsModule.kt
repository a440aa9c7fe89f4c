/*
 * Hilt module in the singleton component that binds DebugFlagsProvider as DebugFlags and
 * DebugFeatureFlagsRepository as FeatureFlagRepository.
 */
package debug.flags

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import featureflags.FeatureFlagRepository

@Module
@InstallIn(SingletonComponent::class)
interface DebugFlagsModule {
    @Binds
    fun bindDebugFlagsProvider(provider: DebugFlagsProvider): DebugFlags

    /**
     * The repository is unscoped, so each injection creates a new instance, but every instance
     * reads the same DataStore through the context.
     */
    @Binds
    fun bindDebugFlagsRepository(repository: DebugFeatureFlagsRepository): FeatureFlagRepository
}
