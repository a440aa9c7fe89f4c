/*
 * Argument-free parcelable screen key, a single data object implementing circuitx AndroidScreen.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Immutable

@Parcelize
@Immutable
data object PostLoginCompletedScreen : AndroidScreen
