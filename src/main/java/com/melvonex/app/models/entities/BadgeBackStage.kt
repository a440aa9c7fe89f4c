/*
 * Defines a parcelable backstage badge. The icon, title resource and subtype are fixed to the
 * back-stage constant, and only the uid comes from the constructor.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import android.os.Parcelable
import com.melvonex.app.R
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class BadgeBackStage(override val itemUid: String?) : BaseDetailBadgeItem(), Parcelable {
    override val itemIcon: Int = R.drawable.ic_movie_backstage

    override val itemSubType: Int = ITEM_SUBTYPE_BACK_STAGE

    override val itemTitle: Int = R.string.behind_the_scence
}
