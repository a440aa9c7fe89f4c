package com.melvonex.app.features.detail.series

import com.melvonex.app.features.navigation.SeasonSelectionScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import javax.inject.Inject

/**
 * Factory for creating [SeasonSelectionPresenter].
 * This is used by Circuit to create the presenter when navigating to [SeasonSelectionScreen].
 */
class SeasonSelectionPresenterFactory @Inject constructor(
    private val factory: Factory,
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Returning null lets Circuit try the next registered factory for screens this one does
        // not handle.
        return when (screen) {
            is SeasonSelectionScreen -> factory.create(screen, navigator)
            else -> null
        }
    }
}
