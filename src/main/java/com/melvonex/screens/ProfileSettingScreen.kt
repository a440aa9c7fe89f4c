package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import unnamed.ScreenMarker

/**
 * A stateless singleton, so restoring it yields the same object.
 */
@Parcelize
@ScreenMarker
data object ProfileSettingScreen : Screen
