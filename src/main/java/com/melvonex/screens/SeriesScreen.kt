/*
 * Parcelable Circuit screen holding a uid and an optional current season id.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeriesScreen(val uid: String, val currentSeasonId: String?) : Screen
