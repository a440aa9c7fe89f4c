package com.melvonex.app.features.home.presenter

import com.slack.circuit.runtime.screen.Screen

import unnamed.ScreenMarker

/**
 * Marker for the bottom bar, with no arguments to carry.
 */
@ScreenMarker
data object BottomBarScreen : Screen
