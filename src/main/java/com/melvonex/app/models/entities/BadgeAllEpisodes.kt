/*
 * Defines a parcelable episode-list badge. The icon, title resource and subtype are fixed to the
 * all-episodes constant, and only the uid comes from the constructor.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import android.os.Parcelable
import com.melvonex.app.R
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class BadgeAllEpisodes(override val itemUid: String?) : BaseDetailBadgeItem(), Parcelable {
    override val itemIcon: Int = R.drawable.ic_movie_badge_episode_list

    override val itemSubType: Int = ITEM_SUBTYPE_ALL_EPISODES

    override val itemTitle: Int = R.string.other_episodes_list

}
