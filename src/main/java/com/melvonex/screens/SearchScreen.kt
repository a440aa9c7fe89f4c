/*
 * Argument-free Circuit screen key whose data object form keeps one shared instance.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Immutable

@Parcelize
@Immutable
data object SearchScreen : Screen
