/*
 * Assisted-injection factory, scoped with SingleInScreen, that builds a DetailViewPresenter from a
 * movie details screen and its navigator.
 */
package detail

import com.melvonex.screens.MovieDetailsUiScreen
import com.slack.circuit.runtime.Navigator
import dagger.assisted.AssistedFactory
import di.SingleInScreen

@AssistedFactory
@SingleInScreen
interface MovieDetailsPresenterFactory2 {
    fun create(screen: MovieDetailsUiScreen, navigator: Navigator): DetailViewPresenter
}
