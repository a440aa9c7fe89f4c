/*
 * Parcelable Circuit screen key with an isTv flag that defaults to false.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Immutable

@Parcelize
@Immutable
data class ParentalControlScreen(
    val isTv: Boolean = false
) : Screen
