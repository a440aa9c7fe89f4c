/*
 * One recommended title as mapped from JSON keys, with the HD flag kept as raw text.
 */
package com.melvonex.app.features.detail

import androidx.annotation.Keep
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RecomMovie(
    val uid: String?,
    val hd: String?,
    @field:SerializedName("movie_title") val movieTitle: String?,
    @field:SerializedName("movie_title_en") val movieTitleEn: String?,
    @field:SerializedName("movie_img_s") val smallImage: String,
    @field:SerializedName("movie_img_m") val mediumImage: String,
) : Parcelable {
    fun isHd(): Boolean {
        // True only for the exact lowercase string yes; null, YES or any other value gives false.
        return "yes" == hd
    }
}
