/*
 * Parcelable singleton Circuit screen key with no state, used for the bottom bar.
 */
package com.melvonex.app.features.home.presenter

import com.slack.circuit.runtime.screen.Screen

import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Parcelize
@Immutable
data object BottomBarScreen : Screen
