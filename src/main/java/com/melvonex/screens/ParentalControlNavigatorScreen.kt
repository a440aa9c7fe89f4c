package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize
import unnamed.ScreenMarker

/**
 * As a data object, every navigation to this screen compares equal and restores as the same
 * singleton.
 */
@Parcelize
@ScreenMarker
data object ParentalControlNavigatorScreen : AndroidScreen
