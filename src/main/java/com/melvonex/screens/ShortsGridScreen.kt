/*
 * Parcelable Circuit screen whose single flag defaults to false when it is omitted.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShortsGridScreen(val isFromShorts: Boolean = false) : Screen
