/*
 * Description row of video details with non-null text and title.
 */
package com.melvonex.app.models.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.annotation.Keep

@Keep
@Parcelize
data class InfoVideoDetail(
    val desc: String,
    val descriptionTitle: String
) : BaseDetailRow(), Parcelable {

    /**
     * Type 1 marks this row.
     */
    override val itemType: Int
        get() = 1
}
