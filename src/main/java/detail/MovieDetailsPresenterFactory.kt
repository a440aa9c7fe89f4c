/*
 * Circuit presenter factory that passes a MovieDetailsUiScreen and the navigator to
 * MovieDetailsPresenterFactory2. It returns null for every other screen, so Circuit can consult
 * its remaining factories.
 */
package detail

import com.melvonex.screens.MovieDetailsUiScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import javax.inject.Inject

class MovieDetailsPresenterFactory
    @Inject
    constructor(
        private val factory: MovieDetailsPresenterFactory2,
    ) : Presenter.Factory {
        override fun create(
            screen: Screen,
            navigator: Navigator,
            context: CircuitContext,
        ): Presenter<*>? =
            when (screen) {
                is MovieDetailsUiScreen -> factory.create(screen, navigator)
                else -> null
            }
    }
