/*
 * Hilt binding in the singleton component that supplies ReactionRepositoryImpl wherever a
 * LikeRepository is injected.
 */
package app.reaction

import app.reaction.domain.LikeRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ReactionModule {
    @Binds
    fun bindReactionRepository(
        real: ReactionRepositoryImpl,
    ): LikeRepository
}
