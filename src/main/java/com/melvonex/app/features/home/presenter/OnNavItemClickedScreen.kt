package com.melvonex.app.features.home.presenter

import com.slack.circuit.runtime.screen.Screen

import unnamed.NavTab
import unnamed.ScreenMarker

/**
 * Screen that carries the navigation tab that was clicked.
 */
@ScreenMarker
data class OnNavItemClickedScreen(val tab: NavTab) : Screen
