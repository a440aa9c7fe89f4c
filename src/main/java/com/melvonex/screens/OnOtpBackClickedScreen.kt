/*
 * An argument-free, parcelable AndroidScreen; as a data object, every reference compares equal.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data object OnOtpBackClickedScreen : AndroidScreen
