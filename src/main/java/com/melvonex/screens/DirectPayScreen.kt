/*
 * Circuit screen key carrying only a linkKey string.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectPayScreen(val linkKey: String) : AndroidScreen
