/*
 * Circuit screen key identified by uid, with an optional title that defaults to null.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailScreen(val uid: String, val title: String? = null) : AndroidScreen
