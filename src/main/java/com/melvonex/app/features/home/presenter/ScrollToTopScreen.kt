package com.melvonex.app.features.home.presenter

import com.slack.circuit.runtime.screen.Screen

import kotlinx.parcelize.Parcelize

/**
 * Screen that signals a scroll-to-top request.
 */
@Parcelize
data object ScrollToTopScreen : Screen
