/*
 * Saves and observes a movie's like or dislike through MovieLikeDao. updateReaction turns the
 * requested change into a set or remove call on the DAO. observeReaction passes each status the
 * DAO emits through ReactionMapper to get a ReactionUiModel.
 */
package app.reaction

import app.rating.di.MovieLikeDao
import app.rating.di.ReactionValue
import app.reaction.domain.LikeRepository
import app.reaction.domain.ReactionUiModel
import app.reaction2.UserReaction
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ReactionRepositoryImpl @Inject constructor(
    private val dao: MovieLikeDao,
) : LikeRepository {

    override suspend fun addLike(movieId: String) {
        dao.setMovieStatus(movieId, ReactionValue.LIKED)
    }

    override suspend fun addDislike(movieId: String) {
        dao.setMovieStatus(movieId, ReactionValue.DISLIKED)
    }

    override suspend fun removeReaction(movieId: String) {
        dao.removeMovieStatus(movieId)
    }

    override suspend fun updateReaction(movieId: String, currentReaction: UserReaction, newReaction: UserReaction) {
        when {
            // This check runs first, so choosing the current reaction again clears it; for
            // example, picking LIKED while already LIKED removes the status.
            newReaction == currentReaction -> removeReaction(movieId)
            newReaction == UserReaction.LIKED -> addLike(movieId)
            newReaction == UserReaction.DISLIKED -> addDislike(movieId)
            newReaction == UserReaction.NEUTRAL -> removeReaction(movieId)
        }
    }

    override fun observeReaction(movieId: String): Flow<ReactionUiModel> =
        dao.observeMovieStatus(movieId)
            .map(ReactionMapper::map)
}
