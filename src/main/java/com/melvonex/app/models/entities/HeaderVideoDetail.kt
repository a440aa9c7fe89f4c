/*
 * Header row of video details: prices plus a replaceable watch action.
 */
package com.melvonex.app.models.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.annotation.Keep

@Keep
@Parcelize
data class HeaderVideoDetail(
    val oldPrice: String?,
    val newPrice: String?,
    val watchActionIcon: String?,
    var watchAction: OldWatchAction?
) : BaseDetailRow(), Parcelable {

    /**
     * Type 0 separates it from the info row's 1.
     */
    override val itemType: Int
        get() = 0
}
