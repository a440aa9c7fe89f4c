package com.melvonex.app.models.entities

import android.os.Parcelable
import com.melvonex.app.models.entities.Trailer
import kotlinx.parcelize.Parcelize

/**
 * Detail-list row holding the trailers; its itemType is 3.
 */
@Parcelize
data class TrailerVideoDetail(
    val trailerList: List<Trailer>
) : BaseDetailRow(), Parcelable {

    // View type of this row in the detail list
    override val itemType: Int
        get() = 3
}
