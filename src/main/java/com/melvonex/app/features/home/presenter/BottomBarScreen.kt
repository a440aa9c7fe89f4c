package com.melvonex.app.features.home.presenter

import com.slack.circuit.runtime.screen.Screen

import kotlinx.parcelize.Parcelize

/**
 * Marker for the bottom bar, with no arguments to carry.
 */
@Parcelize
data object BottomBarScreen : Screen
