/*
 * Declares a parcelable Circuit Android screen carrying a required URL, an optional title and
 * source type, and a purchase flag.
 */
package com.melvonex.screens

import android.os.Parcelable
import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewScreen(
    val url: String,
    val title: String?,
    val sourceType: String?,
    val isPurchase: Boolean,
) : AndroidScreen, Parcelable
