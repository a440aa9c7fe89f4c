/*
 * Holds one user comment as Gson reads it from JSON and as it is passed between Android components
 * through Parcelable. The name and body fields accept either of two JSON keys, and the other
 * renamed keys are bound by @SerializedName. The sending and confirmation flags default to false,
 * and the display date is rebuilt from sdate on every read.
 */
package com.melvonex.app.models.entities

import android.os.Parcelable
import com.melvonex.app.features.detail.UserRate
import com.google.gson.annotations.SerializedName
import datetime.DateFormatter
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat

@Parcelize
data class Comment(
    @SerializedName(value = "name", alternate = ["username"])
    val name: String,
    @SerializedName(value = "body", alternate = ["comment_body"])
    var body: String,
    var sdate: String,
    var spoil: isSpoil,
    @SerializedName("like_status") var likeStatus: UserRate.LikeStatus?,
    @SerializedName("like_count") var likeCount: Int,
    @SerializedName("dislike_count") var dislikeCount: Int,
    @SerializedName("like_link") var likeLink: String,
    @SerializedName("dislike_link") var dislikeLink: String,
    @SerializedName("top_comment") private var topComment: String,
    var movie_rate: Int,
    var profile_img: String,

    var isSendingLikeThumb: Boolean = false,
    var isSendingDislikeThumb: Boolean = false,

    var isConfirmed: Boolean = false,

    val message: String?,
    val type: Type?
) : Parcelable {

    // Always computed from sdate; the stored value is never read back.
    var formattedDate: String? = null
        get() {
            // Throws ParseException when sdate does not match this pattern, and a new formatter is
            // created on each access.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sdate)
            return DateFormatter.formatDate(date) + " " + DateFormatter.formatTime(date)
        }

    fun isTopComment(): Boolean {
        // Only the exact lowercase string counts as a top comment.
        return "true" == topComment
    }

    enum class isSpoil {
        @SerializedName("yes")
        YES,

        @SerializedName("no")
        NO;
    }

    enum class Type {
        @SerializedName("successful")
        SUCCEEDED,

        @SerializedName("danger")
        FAILED;
    }
}
