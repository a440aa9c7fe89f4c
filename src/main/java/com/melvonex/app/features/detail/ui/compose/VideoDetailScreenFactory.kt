/*
 * Maps Circuit screens to their Compose UI, rendering VideoDetailScreen with the DetailUiState
 * that Circuit supplies for a MovieDetailsUiScreen.
 */
package com.melvonex.app.features.detail.ui.compose

import com.melvonex.screens.MovieDetailsUiScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui
import detail.DetailUiState
import javax.inject.Inject

class VideoDetailScreenFactory @Inject constructor() : Ui.Factory {

    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        // Returning null for any other screen lets Circuit ask the other registered factories.
        return when (screen) {
            is MovieDetailsUiScreen -> ui<DetailUiState> { state, modifier ->
                VideoDetailScreen(state = state, modifier = modifier)
            }

            else -> null
        }
    }
}
