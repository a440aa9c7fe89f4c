/*
 * Declares suspending writes for a like, a dislike, a removal or a change between two reactions
 * for each title, plus a flow of the current reaction.
 */
package app.reaction.domain

import app.reaction2.UserReaction
import kotlinx.coroutines.flow.Flow

/** The user's like or dislike of each title, kept on the device. */
interface LikeRepository {
    suspend fun addLike(movieId: String)

    suspend fun addDislike(movieId: String)

    suspend fun removeReaction(movieId: String)

    suspend fun updateReaction(movieId: String, currentReaction: UserReaction, newReaction: UserReaction)

    fun observeReaction(movieId: String): Flow<ReactionUiModel>
}
