/*
 * Parcelable detail row for the next episode, with every field nullable and defaulting to null.
 */
package com.melvonex.app.models.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NextEpisodeInfoVideoDetail(
    val nextEpisodeTitle: String? = null,
    val nextEpisodeUid: String? = null,
    val nextEpisodeImageUrl: String? = null,
) : BaseDetailRow(), Parcelable {

    /**
     * True only when both title and uid are non-empty; the image URL is not checked.
     */
    fun hasNextEpisodeInfo(): Boolean =
        !nextEpisodeTitle.isNullOrEmpty() && !nextEpisodeUid.isNullOrEmpty()

    // Row view type of the next-episode info entry
    override val itemType: Int
        get() = 10
}
