/*
 * Sets the shape each detail badge shares: an integer title and icon, an optional uid and a
 * nullable subtype.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import android.os.Parcelable

@Keep
abstract class BaseDetailBadgeItem: Parcelable {
    abstract val itemTitle: Int
    abstract val itemIcon: Int
    abstract val itemUid: String?
    abstract val itemSubType: Int?

    companion object {
        // The four subtype codes run from 0 to 3, and each badge class returns exactly one of
        // them.
        const val ITEM_SUBTYPE_ALL_EPISODES = 0
        const val ITEM_SUBTYPE_DEAF_VERSION = 1
        const val ITEM_SUBTYPE_BACK_STAGE = 2
        const val ITEM_SUBTYPE_SIGHTLESS_VERSION = 3
    }
}
