/*
 * Argument-free parcelable Circuit screen key, declared as a single data object instance.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Immutable

@Parcelize
@Immutable
data object ParentalControlNavigatorScreen : AndroidScreen
