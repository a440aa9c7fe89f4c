/*
 * Suspending action that reads the current seasons and recommendations results, turns each into a
 * nullable value, and hands them with the movie and message queue to navigateToAction.
 */
package detail

import androidx.compose.runtime.State
import app.detail.UiMovieThumbnail
import app.detail.UiRecommendations
import app.detail.UiSeasons
import app.ui.common.UiMessageQueue
import detail2.navigateToAction

internal class ApplyRatingCollector(
    @JvmField
    val presenter: DetailViewPresenter,
    @JvmField
    val movie: UiMovieThumbnail,
    @JvmField
    val queue: UiMessageQueue,
    @JvmField
    val seasonsState: State<Result<UiSeasons>?>,
    @JvmField
    val recommendationsState: State<Result<UiRecommendations>?>,
) {
    suspend operator fun invoke() {
        // Both a null state value and a failed Result end up as null here, so navigateToAction can
        // receive null seasons or recommendations.
        val seasons: UiSeasons? = getSeriesData(state = seasonsState)?.getOrNull()
        val recommendations: UiRecommendations? = getSeriesState(state = recommendationsState)?.getOrNull()
        navigateToAction(
            presenter = presenter,
            movie = movie,
            seasons = seasons,
            recommendations = recommendations,
            queue = queue,
        )
    }
}
