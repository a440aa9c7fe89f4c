package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize
import unnamed.ScreenMarker

/**
 * Every property is written into the parcel, so both fields survive process death; linkKey may be
 * null but title may not.
 */
@ScreenMarker
@Parcelize
data class ParentalControlLockedProfileChangingScreen(
    val linkKey: String?,
    val title:String
) : AndroidScreen
