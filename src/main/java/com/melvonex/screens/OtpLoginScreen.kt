/*
 * A parcelable Circuit screen key that holds the phone number, expected code length, method label
 * and both method types needed to open this step.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import unnamed.CodePassType
import unnamed.OtpType

@Parcelize
data class OtpLoginScreen(
    val phoneNumber: String,
    val otpLength: Int,
    val methodText: String,
    val methodCodePassType: CodePassType,
    val methodOtpType: OtpType,
) : Screen
