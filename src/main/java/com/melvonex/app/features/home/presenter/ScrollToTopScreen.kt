package com.melvonex.app.features.home.presenter

import com.slack.circuit.runtime.screen.Screen

import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * Screen that signals a scroll-to-top request.
 */
@Parcelize
@Immutable
data object ScrollToTopScreen : Screen
