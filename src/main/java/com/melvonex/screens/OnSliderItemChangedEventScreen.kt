/*
 * A parcelable AndroidScreen holding a nullable backgroundCover, so a null cover is a valid,
 * distinct value.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnSliderItemChangedEventScreen(
    val backgroundCover: String?,
) : AndroidScreen
