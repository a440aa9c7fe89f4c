/*
 * A parcelable detail row with no fields, identified by its item type.
 */
package com.melvonex.app.features.detail

import android.os.Parcelable
import com.melvonex.app.models.entities.BaseDetailRow
import kotlinx.parcelize.Parcelize

@Parcelize
class LoadingVideoDetail() : BaseDetailRow(), Parcelable {

    /**
     * Every instance reports 9, the only thing that tells this row type apart.
     */
    override val itemType: Int get() = 9
}
