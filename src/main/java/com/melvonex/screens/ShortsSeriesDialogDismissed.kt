/*
 * Parcelable singleton AndroidScreen with no fields, so every reference is the same instance.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data object ShortsSeriesDialogDismissed : AndroidScreen
