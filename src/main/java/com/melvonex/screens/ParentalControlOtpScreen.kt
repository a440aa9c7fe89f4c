/*
 * Parcelable Circuit screen key whose isOtpCheckOnly flag defaults to false when it is omitted.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Immutable

@Parcelize
@Immutable
data class ParentalControlOtpScreen(
    val isOtpCheckOnly: Boolean = false
) : Screen
