/*
 * Circuit UI factory that builds the seasons UI for SeriesScreen, and only for that screen. For
 * any other screen it returns null, so Circuit can go on to the other registered factories.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melvonex.screens.SeriesScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import detail.SeriesState
import javax.inject.Inject

class SeasonsViewFactory @Inject constructor(): Ui.Factory {
  override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
    return when (screen) {
      is SeriesScreen -> {
        // This is an anonymous Ui that forwards the state and modifier straight to SeasonsView.
        object : Ui<SeriesState> {
          @Composable
          override fun Content(state: SeriesState, modifier: Modifier) {
            SeasonsView(state, modifier)
          }
        }
      }
      else -> null
    }
  }
}
