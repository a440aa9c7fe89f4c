/*
 * Holds a rating reply whose data carries the like status, a count read from rate_cnt, a percent
 * string and an optional message.
 */
package com.melvonex.app.models.entities

import android.os.Parcelable
import androidx.annotation.Keep
import com.melvonex.app.features.detail.UserRate
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
class RatingResponse(var data: Rate? = null) {
    @Keep
    @Parcelize
    data class Rate(
        @field:SerializedName("user_rate_status")
        var userRateStatus: UserRate.LikeStatus?,
        @field:SerializedName("rate_cnt")
        var rateCount: Int,
        var percent: String,
        var message: String? = null
    ) : BaseResult(), Parcelable
}
