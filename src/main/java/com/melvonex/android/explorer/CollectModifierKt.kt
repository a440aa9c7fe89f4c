package com.melvonex.android.explorer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

// Consumes every pointer change in the initial pass so nothing below receives touches.
fun Modifier.collectIfEnabled(enabled: Boolean = true): Modifier =
    if (enabled) pointerInput(Unit) {
        // Loops for as long as the modifier is attached; cancellation ends it, and
        // pointerInput(Unit) never restarts it.
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
            }
        }
    } else this
