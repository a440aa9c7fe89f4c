/*
 * Describes a parcelable alert with a title, text and list of actions.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import android.os.Parcelable
import com.melvonex.app.features.vitrine.models.LinkType
import kotlinx.parcelize.Parcelize
@Parcelize
@Keep
data class PrePlayAlert(
    val title: String,
    val text: String,
    val action: ArrayList<PrePlayAction>
) : Parcelable {
    /**
     * Actions are parcelable too, so the alert's list can be parcelled.
     */
    @Parcelize
    @Keep
    data class PrePlayAction(val type: LinkType, val itemid: String, val title: String) :
        Parcelable
}
