/*
 * Describes one video advertisement. Gson maps three snake_case JSON keys onto renamed fields, and
 * the other fields keep their JSON names as they stand.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Advertise (val click_url: String?,
                      val click_time_per: Int?,
                      @SerializedName("video_url") val videoUrl: String?,
                      @SerializedName("skip_time") val skipTimeInSec: Int?,
                      @SerializedName("skip_image") val skipImage: String?,
                      val callback_data: String?,
                      val button_text: String?,
                      val button_url: String?){
    /**
     * True only when the skip time is above zero and the skip image is non-empty. For example, a
     * skip time of 0 or an empty image turns skipping off.
     */
    fun hasSkip(): Boolean {
        return (skipTimeInSec != null
                && skipTimeInSec > 0
                && skipImage != null
                && skipImage.isNotEmpty())
    }

    /**
     * A null or empty video url makes the ad invalid.
     */
    fun isValid(): Boolean {
        return videoUrl != null && videoUrl.isNotEmpty()
    }
}
