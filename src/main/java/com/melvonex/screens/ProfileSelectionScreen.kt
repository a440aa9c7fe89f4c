package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import unnamed.ScreenMarker

/**
 * Both fields have defaults; a null userId is allowed and is stored as null.
 */
@Parcelize
@ScreenMarker
data class ProfileSelectionScreen(
    val isMobile: Boolean = false,
    val userId: String? = null,
) : Screen
