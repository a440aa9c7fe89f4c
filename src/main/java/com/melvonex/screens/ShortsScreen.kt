/*
 * Field-less singleton Circuit screen; as a data object it gets a readable toString.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data object ShortsScreen : Screen
