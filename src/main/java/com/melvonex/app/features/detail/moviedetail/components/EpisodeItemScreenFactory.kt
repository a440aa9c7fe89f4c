/*
 * Gives Circuit a UI for episode screens. For an EpisodeScreen it returns a Ui that draws
 * EpisodeItemScreen with the given state and modifier. For any other screen it returns null, so
 * other registered factories can handle it. Hilt can build the factory through its empty injected
 * constructor.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melvonex.screens.EpisodeScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import detail.EpisodeUiState
import javax.inject.Inject

class EpisodeItemScreenFactory @Inject constructor() : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when {
            screen is EpisodeScreen -> {
                object : Ui<EpisodeUiState> {
                    @Composable
                    override fun Content(state: EpisodeUiState, modifier: Modifier) {
                        EpisodeItemScreen(state, modifier)
                    }
                }
            }

            else -> null
        }
    }
}
