/*
 * Handles a recommended-movie click by caching the recommended item and then navigating to a
 * DetailScreen built from its id and title.
 */
package detail

import app.detail.toItem
import com.melvonex.screens.DetailScreen

internal class OpenDetailCollector(
    @JvmField
    val presenter: DetailViewPresenter,
    @JvmField
    val event: ScreenEvent,
) {
    suspend operator fun invoke() {
        // The event must be ScreenEvent.OnRecommendedMovieClicked, otherwise each cast below
        // throws a ClassCastException.
        val showSaver = getShowCache(presenter).get()
        // Cache the recommended item before navigation
        showSaver.saveShow(
            ((event as ScreenEvent.OnRecommendedMovieClicked).recommended.toItem()),
        )
        // Runs only after saveShow returns, so a throwing save prevents the navigation.
        presenter.navigator.goTo(
            screen = DetailScreen(
                id = (event as ScreenEvent.OnRecommendedMovieClicked).recommended.id,
                title = (event as ScreenEvent.OnRecommendedMovieClicked).recommended.title,
            ),
        )
    }
}
