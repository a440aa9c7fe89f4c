/*
 * Parcelable Circuit screen with the same uid, nullable title and bottom-sheet flag fields.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShortsDetailScreen(
    val uid: String,
    val title: String?,
    val showBottomSheet: Boolean,
) : Screen
