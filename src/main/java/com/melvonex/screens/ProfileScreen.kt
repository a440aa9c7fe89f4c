package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize
import unnamed.ScreenMarker

/**
 * A stateless singleton AndroidScreen, so all instances are equal.
 */
@Parcelize
@ScreenMarker
data object ProfileScreen : AndroidScreen
