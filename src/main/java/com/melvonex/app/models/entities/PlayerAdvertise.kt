package com.melvonex.app.models.entities

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
/**
 * this class holds needed information for creating on player ads
 */
@Parcelize
@Keep
data class PlayerAdvertise(
    val type: Type?,
    val link: String?,
    /**
     * time,in seconds,where ad should show after starting video
     */
    @SerializedName("wait")
    val waitSeconds: Int?,
    val time: Int?
) : Parcelable {
    /**
     * Constants map from the wire strings "video" and "pic"; any other value deserializes to a
     * null type.
     */
    enum class Type {
        @SerializedName("video")
        VIDEO,

        @SerializedName("pic")
        IMAGE
    }

    /**
     * False when type is null, as is isVideo, so an unknown type is neither.
     */
    val isImage: Boolean
        get() = type == Type.IMAGE
    val isVideo: Boolean
        get() = type == Type.VIDEO
}
