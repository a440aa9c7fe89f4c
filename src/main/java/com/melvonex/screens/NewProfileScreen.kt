/*
 * A parcelable Circuit screen key with no arguments, usable directly as a navigation target.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data object NewProfileScreen : Screen
