/*
 * Streams a like status and changes it from a previous to a new reaction, returning a Result.
 */
package detail

import kotlinx.coroutines.flow.Flow
import reaction.UserReaction

interface MovieLikeController {
    fun observeLikeStatus(): Flow<UserReaction>
    suspend fun updateLikeStatus(
        prevStatus: UserReaction,
        newStatus: UserReaction,
        url: String,
    ): Result<Unit>
}
