/*
 * Wraps a list of movie thumbnails as a detail row of type 2, parcelled by generated code.
 */
package com.melvonex.app.models.entities

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RecommendationVideoDetails(val recommendations: List<ListDataItem.MovieThumbnail>) :
    BaseDetailRow(), Parcelable {
    override val itemType: Int
        get() = 2
}
