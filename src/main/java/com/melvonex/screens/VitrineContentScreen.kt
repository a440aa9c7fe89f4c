/*
 * Declares a parcelable Circuit screen whose arguments can be written to a Parcel along with it
 * when it moves through navigation.
 */
package com.melvonex.screens

import android.os.Parcelable
import com.melvonex.android.core.utils.DrawableResource
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

/**
 * Callers may omit url and appLogo because both default to null; tagId and the three flags have no
 * default and must be given.
 */
@Parcelize
data class VitrineContentScreen(
    val tagId: String?,
    val url: String? = null,
    val isSearchActive: Boolean,
    val isExploreActive: Boolean,
    val handleLiveState: Boolean,
    val appLogo: DrawableResource? = null,
) : Screen, Parcelable
