/*
 * Turns the movie recommendations stream into a flow of UI results. Each upstream Result is
 * unwrapped, mapped to UiRecommendations and wrapped again. Any failure, whether from the upstream
 * result or from the mapping, is emitted as Result.failure. refresh passes the uid to the wrapped
 * use case before the base refresh runs.
 */
package app.detail

import app.di.UseCaseQualifier
import app.freshness.ForceFresh
import app.model.Recommendations
import app.movie.GetMovieUseCase
import app.usecase.BaseUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import mc.f
import javax.inject.Inject

class MovieRecommendationsFlowUseCase @Inject constructor(
    @UseCaseQualifier private val getMovieRecommendationsUseCase: GetMovieUseCase,
) : BaseUseCase<MovieRecommendationsFlowUseCase.Params>() {
    data class Params(
        val uid: String,
        private val refresher: ForceFresh?,
    )

    /**
     * getOrThrow turns an upstream failure into an exception in the flow, so the single catch
     * handles it alongside mapping errors; once catch emits, this flow completes.
     */
    override fun createObservable(params: Params): Flow<Result<UiRecommendations>> =
        getMovieRecommendationsUseCase
            .observe()
            .map { result -> mapResult(result.getOrThrow()) }
            .map { Result.success(it) }
            .catch { e -> emit(Result.failure(e)) }

    override fun refresh(params: Params) {
        getMovieRecommendationsUseCase.refresh(GetMovieUseCase.GetMovieParams(params.uid))
        super.refresh(params)
    }

    private fun mapResult(recommendations: Recommendations) = recommendations.run {
        UiRecommendations(
            title,
            items = items
                .map {
                    // Each thumbnail takes the item's big poster URL, its id and its ua title, in
                    // that order.
                    UiMovieThumbnail(
                        it.images.bigPoster.url,
                        it.id,
                        it.title.ua,
                    )
                }
                .f()
        )
    }
}
