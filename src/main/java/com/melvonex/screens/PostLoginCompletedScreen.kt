package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize
import unnamed.ScreenMarker

/**
 * A singleton AndroidScreen; it carries no state, so equality and restoring are trivial.
 */
@Parcelize
@ScreenMarker
data object PostLoginCompletedScreen : AndroidScreen
