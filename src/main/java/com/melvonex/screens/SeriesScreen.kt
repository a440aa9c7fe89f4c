package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import parcel.ParcelableModel

/**
 * Screen key for a series page. The null currentSeasonId means no season was chosen.
 */
@ParcelableModel
data class SeriesScreen(val uid: String, val currentSeasonId: String?) : Screen
