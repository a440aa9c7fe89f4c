/*
 * Assisted factory that builds SeasonSelectionPresenter from a per-navigation screen and
 * navigator, with its other dependencies injected; CircuitInject registers it for
 * SeasonSelectionScreen.
 */
package com.melvonex.app.features.detail.series

import com.melvonex.app.features.navigation.SeasonSelectionScreen
import com.slack.circuit.codegen.annotations.CircuitInject
import com.slack.circuit.runtime.Navigator
import dagger.assisted.AssistedFactory
import dagger.hilt.components.SingletonComponent

@CircuitInject(SeasonSelectionScreen::class, SingletonComponent::class)
@AssistedFactory
interface Factory {
    fun create(screen: SeasonSelectionScreen, navigator: Navigator): SeasonSelectionPresenter
}
