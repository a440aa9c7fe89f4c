/*
 * Parcelable Circuit screen key for a crew bio; the name may be null.
 */
package com.melvonex.app.features.detail

import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data class CrewBioScreen(val url: String, val name: String?) : Screen, Parcelable
