/*
 * Field-less singleton Circuit screen; all references to it compare equal.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data object ShowNotificationDialogScreen : Screen
