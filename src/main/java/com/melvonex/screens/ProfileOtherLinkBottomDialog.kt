/*
 * Parcelable Circuit screen key that carries an ordered list of menu items.
 */
package com.melvonex.screens

import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Immutable

@Parcelize
@Immutable
data class ProfileOtherLinkBottomDialog(
    val menu: ArrayList<MenuItem>,
) : Screen {
    /**
     * Parcelable so that the enclosing menu list can be parcelled.
     */
    @Parcelize
    @Immutable
    data class MenuItem(
        val title: String,
    ) : Parcelable
}
