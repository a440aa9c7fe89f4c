/*
 * Groups badge items into one parcelable detail row whose item type is always 11.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class BadgeVideoDetail(var badgeItems: List<BaseDetailBadgeItem>) : BaseDetailRow(), Parcelable {
    override val itemType: Int
        get() = 11
}
