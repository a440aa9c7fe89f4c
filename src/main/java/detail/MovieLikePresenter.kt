/*
 * Keeps one uid's like status in the repository in step with a remote like request: the local
 * status changes before the request, the returned status is stored on success, and the previous
 * status is written back on failure.
 */
package detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import reaction.LikeRepository
import reaction.UserReaction
import timber.log.Timber
import usecase.LikeMovieResult
import usecase.LikeMovieUseCase

class MovieLikePresenter(
    private val uid: String,
    private val likeMovieUseCase: LikeMovieUseCase,
    private val movieLikeRepository: LikeRepository,
) : MovieLikeController {
    override fun observeLikeStatus(): Flow<UserReaction> {
        return movieLikeRepository.observeLike(uid).map { it.likeStatus }
    }

    /**
     * A failed request or a throwing confirm() both lead to rollback, so a throwing confirm() also
     * overwrites the status already stored by applyLikeResult; for example, prev LIKED, new
     * NEUTRAL and a failed request end with like(uid).
     */
    override suspend fun updateLikeStatus(
        prevStatus: UserReaction,
        newStatus: UserReaction,
        url: String,
    ): Result<Unit> {
        // Optimistic local update; rolled back to prevStatus if the request fails
        movieLikeRepository.updateLike(uid, newStatus, prevStatus)
        return likeMovieUseCase(LikeMovieUseCase.Params(url))
            .onSuccess {
                applyLikeResult(it)
            }
            .mapCatching { it.confirm() }
            .onFailure {
                onLikeUpdateFailure(it, prevStatus)
            }
    }

    /**
     * Maps each previous reaction back to its matching repository call.
     */
    suspend fun onLikeUpdateFailure(it: Throwable, prevStatus: UserReaction) {
        Timber.e(it, "While changing like status")
        when (prevStatus) {
            UserReaction.LIKED -> movieLikeRepository.like(uid)
            UserReaction.DISLIKED -> movieLikeRepository.dislike(uid)
            UserReaction.NEUTRAL -> movieLikeRepository.clearLike(uid)
        }
    }

    /**
     * Stores the status the request returned, which can differ from newStatus; NONE maps to
     * clearLike.
     */
    suspend fun applyLikeResult(likeResult: LikeMovieResult) {
        when (likeResult.status) {
            LikeMovieResult.Status.LIKED -> {
                movieLikeRepository.like(uid)
            }

            LikeMovieResult.Status.DISLIKE -> movieLikeRepository.dislike(uid)
            LikeMovieResult.Status.NONE -> movieLikeRepository.clearLike(uid)
        }
    }
}
