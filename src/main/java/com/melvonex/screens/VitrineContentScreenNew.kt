/*
 * Declares a parcelable Circuit screen with the same fields as VitrineContentScreen.
 */
package com.melvonex.screens

import android.os.Parcelable
import com.melvonex.android.core.utils.DrawableResource
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

/**
 * No field has a default, so every argument must be passed explicitly, including a null url or
 * appLogo.
 */
@Parcelize
data class VitrineContentScreenNew(
    val tagId: String?,
    val url: String?,
    val isSearchActive: Boolean,
    val isExploreActive: Boolean,
    val handleLiveState: Boolean,
    val appLogo: DrawableResource?,
) : Screen, Parcelable
