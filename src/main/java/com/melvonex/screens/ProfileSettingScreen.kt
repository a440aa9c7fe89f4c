/*
 * Argument-free parcelable Circuit screen key, declared as a single data object.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Immutable

@Parcelize
@Immutable
data object ProfileSettingScreen : Screen
