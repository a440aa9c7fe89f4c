/*
 * Parcelable Circuit screen key that needs a non-null phoneNumber string to be built.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Immutable

@Parcelize
@Immutable
data class PasswordLoginScreen(val phoneNumber: String) : Screen
