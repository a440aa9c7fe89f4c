/*
 * Circuit UI factory that matches CrewBioScreen to a Ui drawing CrewBioScreenCompose from the
 * state its presenter emits.
 */
package com.melvonex.app.features.detail.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melvonex.app.features.detail.CrewBioScreen
import com.melvonex.app.features.detail.CrewBioUiState
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import javax.inject.Inject

class CrewBioScreenComposeFactory @Inject constructor() : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        // Any other screen yields null, so Circuit falls through to its other Ui factories.
        return when (screen) {
            is CrewBioScreen -> object : Ui<CrewBioUiState> {
                @Composable
                override fun Content(state: CrewBioUiState, modifier: Modifier) {
                    CrewBioScreenCompose(state, modifier)
                }
            }

            else -> null
        }
    }
}
