/*
 * Parcelable circuitx AndroidScreen carrying a uid, a nullable title and a bottom-sheet flag.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShortsDetailNavigateScreen(
    val uid: String,
    val title: String?,
    val showBottomSheet: Boolean,
) : AndroidScreen
