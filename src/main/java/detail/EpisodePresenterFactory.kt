/*
 * Circuit presenter factory that builds an EpisodePresenter through the assisted Factory2 for an
 * EpisodeScreen. It returns null for any other screen, which lets Circuit try its other registered
 * factories.
 */
package detail

import com.melvonex.screens.EpisodeScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import javax.inject.Inject

class EpisodePresenterFactory
    @Inject
    constructor(
        private val factory: EpisodePresenter.Factory2,
    ) : Presenter.Factory {
        override fun create(
            screen: Screen,
            navigator: Navigator,
            context: CircuitContext,
        ): Presenter<*>? =
            when (screen) {
                is EpisodeScreen -> factory.create(screen, navigator)
                else -> null
            }
    }
