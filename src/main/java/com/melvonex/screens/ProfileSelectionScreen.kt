/*
 * Parcelable Circuit screen key where isMobile (false) and userId (null) may both be omitted.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Immutable

@Parcelize
@Immutable
data class ProfileSelectionScreen(
    val isMobile: Boolean = false,
    val userId: String? = null,
) : Screen
