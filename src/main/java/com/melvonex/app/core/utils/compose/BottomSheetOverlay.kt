/*
 * Shows composable content inside a Material 3 modal bottom sheet as a Circuit overlay that yields
 * a result of type T. The parent navigator is wrapped so a result from the content first animates
 * the sheet away and then finishes the overlay. Back presses and outside dismissals finish with
 * the value from onDismiss instead. The sheet starts hidden and is shown by an effect once it
 * enters composition.
 */
package com.melvonex.app.core.utils.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import kotlinx.coroutines.launch
import ui.compose.BackHandler

/**
 * The sheet provided is shown at the bottom and can be swiped to dismiss, with a scrim
 * showing up in the background from underneath the sheet supplied.
 */
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetOverlay<out Model : Any, T : Any>(
    private val model: Model,
    private val onDismiss: () -> T,
    private val tonalElevation: Dp = BottomSheetDefaults.Elevation,
    private val scrimColor: Color = Color.Unspecified,
    private val dismissible: Boolean = false,
    private val containerColor: Color = Color(0xFF1E1E1E),
    private val dragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() },
    private val content: @Composable (model: Model, navigator: OverlayNavigator<T>) -> Unit,
) : Overlay<T> {
    @Composable
    override fun Content(navigator: OverlayNavigator<T>) {

        // When dismissible is true the sheet has no half-expanded stop and goes straight between
        // hidden and fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = dismissible)
        val scope = rememberCoroutineScope()

        // Back is only intercepted while the sheet is visible.
        BackHandler(
            enabled = sheetState.isVisible,
            onBack = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // The overlay finishes only if the hide actually left the sheet hidden, so an
                    // interrupted hide does not end it.
                    if (!sheetState.isVisible) {
                        navigator.finish(onDismiss())
                    }
                }
            },
        )
        val modifier = Modifier.fillMaxWidth()
        // Color.Unspecified marks "no colour given", and the Material default scrim is used in
        // that case.
        val scrim = if (scrimColor != Color.Unspecified) {
            scrimColor
        } else {
            BottomSheetDefaults.ScrimColor
        }

        ModalBottomSheet(
            onDismissRequest = { navigator.finish(onDismiss()) },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = containerColor,
            tonalElevation = tonalElevation,
            scrimColor = scrim,
            dragHandle = dragHandle,
        ) {
            // The content receives this wrapper instead of the parent navigator, so every result
            // passes through the hide animation first. The finally block still forwards the result
            // if hide throws or is cancelled.
            val sheetNavigator = OverlayNavigator<T> { result ->
                // When the event is propagated,
                scope.launch {
                    // try to hide sheet first, then
                    try {
                        sheetState.hide()
                    } finally {
                        // continue to down to the parent Navigator.
                        navigator.finish(result)
                    }
                }
            }
            content(model, sheetNavigator)
        }
        // Make sure content state is visible on first display once
        // composed into hierarchy.
        LaunchedEffect(Unit) {
            // Keyed on Unit, so it runs once each time the overlay enters composition, not on
            // recomposition.
            sheetState.show()
        }
    }
}
