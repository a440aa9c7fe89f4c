/*
 * Parcelable Circuit navigation screen whose arguments are a uid and a selected season index.
 */
package com.melvonex.app.features.navigation

import androidx.annotation.Keep
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class SeasonSelectionScreen(
    val uid: String,
    val selectedSeasonIndex: Int
) : Screen
