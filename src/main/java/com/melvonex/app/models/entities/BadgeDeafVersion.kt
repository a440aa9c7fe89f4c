/*
 * Defines a parcelable deaf-version badge. The icon, title resource and subtype are fixed to the
 * deaf-version constant, and only the uid comes from the constructor.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import android.os.Parcelable
import com.melvonex.app.R
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class BadgeDeafVersion(override val itemUid: String?) : BaseDetailBadgeItem(), Parcelable {
    override val itemIcon: Int = R.drawable.ic_movie_badge_deaf_version

    override val itemSubType: Int = ITEM_SUBTYPE_DEAF_VERSION

    override val itemTitle: Int = R.string.deaf_version
}
