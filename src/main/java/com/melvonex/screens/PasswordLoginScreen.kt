package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import unnamed.ScreenMarker

/**
 * The phone number is carried in the parcel, so it is restored with the back stack.
 */
@Parcelize
@ScreenMarker
data class PasswordLoginScreen(val phoneNumber: String) : Screen
