/*
 * Immutable, parcelable Circuit screen key that carries a nullable linkKey and a required title.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Immutable

@Immutable
@Parcelize
data class ParentalControlLockedProfileChangingScreen(
    val linkKey: String?,
    val title:String
) : AndroidScreen
