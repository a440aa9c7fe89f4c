package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import unnamed.ScreenMarker

/**
 * Defaults to false, so the button is assumed to sit outside the top bar unless told.
 */
@Parcelize
@ScreenMarker
data class ProfileBadgeButtonScreen(
    val isOnTopBar: Boolean = false
) : Screen
