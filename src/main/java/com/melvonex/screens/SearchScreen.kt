package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import unnamed.ScreenMarker

/**
 * Carries no query, so any search text is not restored from this screen.
 */
@Parcelize
@ScreenMarker
data object SearchScreen : Screen
