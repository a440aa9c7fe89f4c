/*
 * Lets Circuit build crew bio presenters by passing a CrewBioScreen and the navigator to the
 * injected CrewBioPresenter.Factory.
 */
package com.melvonex.app.features.detail

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import javax.inject.Inject

class CrewBioPresenterFactory @Inject constructor(
    private val factory: CrewBioPresenter.Factory
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Returning null for any other screen lets Circuit try its other presenter factories; the
        // context goes unused.
        return when (screen) {
            is CrewBioScreen -> factory.create(screen, navigator)
            else -> null
        }
    }
}
