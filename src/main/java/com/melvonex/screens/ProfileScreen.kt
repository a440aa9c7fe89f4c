/*
 * Argument-free parcelable circuitx AndroidScreen key, declared as a single data object.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Immutable

@Parcelize
@Immutable
data object ProfileScreen : AndroidScreen
