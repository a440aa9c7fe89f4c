package com.melvonex.app.features.home.presenter

import com.slack.circuit.runtime.screen.Screen

import unnamed.ScreenMarker

/**
 * Screen that signals a scroll-to-top request.
 */
@ScreenMarker
data object ScrollToTopScreen : Screen
