/*
 * Turns a like status into a fixed numeric rating.
 */
package com.melvonex.app.features.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UserRate {
    enum class LikeStatus {
        /**
         * Parsing accepts the lowercase value or the uppercase alternate, and writing uses the
         * lowercase value.
         */
        @SerializedName(value = "like", alternate = arrayOf("LIKE")) LIKE,

        @SerializedName(value = "dislike", alternate = arrayOf("DISLIKE")) DISLIKE,
        /**
         * NONE has no SerializedName, so Gson matches it by its constant name.
         */
        NONE,
    }

    companion object {
        /**
         * DO NOT CHANGE rate values
         */

        private const val LIKE_VALUE = 5
        private const val DISLIKE_VALUE = 1
        fun getRateValue(likeStatus: LikeStatus): Int {
            // Anything but LIKE, NONE included, rates as 1, while LIKE gives 5.
            return if (LikeStatus.LIKE == likeStatus) LIKE_VALUE else DISLIKE_VALUE
        }
    }
}
