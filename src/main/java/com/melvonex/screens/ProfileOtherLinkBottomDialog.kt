package com.melvonex.screens

import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import unnamed.ScreenMarker

/**
 * ArrayList is used because it is Parcelable with Parcelable elements; equality compares the menu
 * items in order.
 */
@Parcelize
@ScreenMarker
data class ProfileOtherLinkBottomDialog(
    val menu: ArrayList<MenuItem>,
) : Screen {
    /**
     * Must stay Parcelable so the enclosing menu list can be parcelled.
     */
    @Parcelize
    @ScreenMarker
    data class MenuItem(
        val title: String,
    ) : Parcelable
}
