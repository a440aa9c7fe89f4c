/*
 * Parcelable Circuit screen key whose isOnTopBar flag stays false unless a value is passed.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Immutable

@Parcelize
@Immutable
data class ProfileBadgeButtonScreen(
    val isOnTopBar: Boolean = false
) : Screen
