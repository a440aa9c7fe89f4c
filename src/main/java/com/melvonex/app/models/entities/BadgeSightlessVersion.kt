/*
 * Defines a parcelable sightless-version badge. The icon, title resource and subtype are fixed to
 * the sightless constant, and only the uid comes from the constructor.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import android.os.Parcelable
import com.melvonex.app.R
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class BadgeSightlessVersion(override val itemUid: String?) : BaseDetailBadgeItem(), Parcelable {
    override val itemIcon: Int = R.drawable.ic_braille_icon

    override val itemSubType: Int = ITEM_SUBTYPE_SIGHTLESS_VERSION

    override val itemTitle: Int = R.string.sightless_version
}
