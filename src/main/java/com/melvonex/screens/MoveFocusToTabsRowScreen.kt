/*
 * A parcelable Circuit screen key with no arguments, so every navigation to it uses one shared
 * instance.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data object MoveFocusToTabsRowScreen : Screen
