/*
 * Turns the comments fetched through MovieUseCase into a UiComments list, one UiComment per
 * fetched item, wrapped in Result. buildFlow maps each emitted Result and rethrows a failed one,
 * so the trailing catch emits it as Result.failure instead of letting it reach the collector as an
 * exception. refresh invalidates the cached entry for the movie's uid before handing on to the
 * base class.
 */
package app.detail

import app.freshness.ForceFresh
import app.model.Comments
import app.movie.MovieUseCase
import usecase.BaseUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Interactor for the **comments** row on movie detail.
 *
 * Subscribes to [MovieUseCase]'s fetch results and maps `Comments` into `UiComments`.
 */
class MovieCommentsInteractor @Inject constructor(
    private val getMovieCommentsUseCase: MovieUseCase
) : BaseUseCase<MovieCommentsInteractor.Params, UiComments>() {

    override fun buildFlow(params: Params): Flow<Result<UiComments>> {
        return getMovieCommentsUseCase.fetch()
            .map {
                // getOrThrow rethrows a failed fetch, and the catch below turns it into
                // Result.failure; because catch only runs once upstream has thrown, the flow
                // completes after that failure.
                val comments = it.getOrThrow()
                @Suppress("USELESS_CAST")
                Result.success(
                    UiComments(
                        comments = comments.items.map {
                            // liked and disliked both come from the single likeStatus, so at most
                            // one is true, and any other status leaves both false; canRate is
                            // false whenever either link is empty.
                            UiComment(
                                username = it.name,
                                userAvatar = it.avatar,
                                body = it.body,
                                date = it.date,
                                liked = it.likeStatus == Comments.LikeStatus.LIKE,
                                disliked = it.likeStatus == Comments.LikeStatus.DISLIKE,
                                likeCount = it.likeCount,
                                dislikeCount = it.dislikeCount,
                                likeLinkKey = it.likeLink,
                                dislikeLinkKey = it.dislikeLink,
                                canRate = it.likeLink.isNotEmpty() && it.dislikeLink.isNotEmpty(),
                                isSpoiler = it.isSpoiler,
                                isUseful = it.isUseful
                            )
                        }.toImmutableList()
                    ) as UiComments
                )
            }
            // not handle error here, will pass to subscriber
            .catch { emit(Result.failure(it)) }
    }

    override fun refresh(params: Params) {
        // Invalidation is ordered before super.refresh, so the entry for this uid is already
        // invalidated when the base refresh runs.
        getMovieCommentsUseCase.invalidate(MovieUseCase.Params(params.uid))
        super.refresh(params)
    }

    /**
     * Identifies the movie whose comments are loaded.
     */
    data class Params(
        val uid: String,
        val refresher: ForceFresh?
    )
}
