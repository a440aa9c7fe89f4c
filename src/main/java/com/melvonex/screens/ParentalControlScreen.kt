package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import unnamed.ScreenMarker

/**
 * A plain Screen rather than AndroidScreen; isTv defaults to false, so mobile is assumed unless
 * told.
 */
@Parcelize
@ScreenMarker
data class ParentalControlScreen(
    val isTv: Boolean = false
) : Screen
