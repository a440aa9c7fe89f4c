/*
 * Maps the movie detail fetched through GetMovieDetailUseCase into UiMovieDetail, which holds crew
 * credits, medias and a trailer. buildFlow wraps each mapped detail in Result.success and turns a
 * thrown failure into Result.failure. refresh invalidates the cached detail for the uid before the
 * base refresh runs. Medias are passed on only when the debug eligibility check passes at mapping
 * time; otherwise the list is empty.
 */
package app.detail

import app.freshness.ForceFresh
import app.model.Media
import app.model.MovieDetail
import app.movie.GetMovieDetailUseCase
import app.ui.model.CrewData
import app.ui.model.ImageAndVideos
import debug.DebugEligibility
import usecase.BaseUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Interactor for the **detail** half of movie detail (crew credits + medias).
 *
 * Subscribes to [app.movie.GetMovieDetailUseCase]'s fetch results and maps
 * [MovieDetail] into UI values.
 */
class MovieDetailInteractor @Inject constructor(
  private val getMovieDetailUseCase: GetMovieDetailUseCase,
  private val debugEligibility: DebugEligibility
) : BaseUseCase<MovieDetailInteractor.Params, UiMovieDetail>() {

    /**
     * Picks the UI kind from enabled alone: an enabled media becomes a Video and any other becomes
     * an Image, and both carry the same title, covers and file link.
     */
    private fun Media.toUi(): ImageAndVideos.Media {
        return if (enabled) {
            ImageAndVideos.Media.Video(
                title = title,
                big = bigCover,
                small = smallCover,
                fileKey = fileLink,
            )
        } else {
            ImageAndVideos.Media.Image(
                title = title,
                big = bigCover,
                small = smallCover,
                fileKey = fileLink,
            )
        }
    }

    private fun MovieDetail.toUi(): UiMovieDetail {
        return UiMovieDetail(
            crewData = crewData
                .map {
                    // CrewData is built from positional arguments, so this order has to match its
                    // constructor's parameter order.
                    CrewData(it.name, it.role, it.title, it.avatar, it.linkKey)
                }.toImmutableList(),
            medias = if (debugEligibility.isEligible()) {
                // Eligibility is checked again on every emitted detail, so a change in it takes
                // effect from the next emission.
                medias.map { it.toUi() }.toImmutableList()
            } else {
                // medias are hidden unless the debug eligibility check passes
                persistentListOf<ImageAndVideos.Media.Image>()
            },
            trailer = trailer.toUi()
        )
    }

    override fun buildFlow(params: Params): Flow<Result<UiMovieDetail>> {
        return getMovieDetailUseCase.fetch()
            .map {
                // A failed upstream Result is rethrown by getOrThrow and caught below; after catch
                // emits that failure, the flow completes.
                @Suppress("USELESS_CAST")
                Result.success(it.getOrThrow().toUi() as UiMovieDetail)
            }
            // not handle error here, will pass to subscriber
            .catch { emit(Result.failure(it)) }
    }

    override fun refresh(params: Params) {
        // Because this runs before super.refresh, the detail entry for this uid is already
        // invalidated when the base refresh runs.
        getMovieDetailUseCase.invalidate(GetMovieDetailUseCase.MovieDetailParams(params.uid))
        super.refresh(params)
    }

    /**
     * Identifies the movie whose detail is loaded.
     */
    data class Params(
        val uid: String,
        val refresher: ForceFresh?
    )

}
