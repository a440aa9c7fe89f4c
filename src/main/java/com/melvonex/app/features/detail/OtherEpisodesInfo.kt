/*
 * Holds a titled, id-tagged list of other episodes parsed by Gson, nested as info, then wrapper,
 * then items; every level is Parcelable so the whole tree can pass through a Bundle.
 */
package com.melvonex.app.features.detail

import androidx.annotation.Keep
import android.os.Parcelable
import com.melvonex.app.features.vitrine.models.ThumbnailPic
import com.melvonex.app.models.entities.UserWatchInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@Keep
@Parcelize
data class OtherEpisodesInfo(
    val title: String?,
    val id: Int?,
    val movies: OtherEpisodesMovieWrapper?,
) : Parcelable {
    /**
     * Properties without SerializedName use their own names as JSON keys, such as movie_title, and
     * every field may be null.
     */
    @Keep
    @Parcelize
    data class OtherEpisodeItem(
        val uid: String?,
        val movie_title: String?,
        val country: String?,
        @field:SerializedName("user_watched_info") val watchInfo: UserWatchInfo?,
        val pic: ThumbnailPic?,
        @SerializedName("HD") val isHd: Boolean?,
    ) : Parcelable

    @Keep
    @Parcelize
    data class OtherEpisodesMovieWrapper(
        val data: ArrayList<OtherEpisodeItem>?,
    ) : Parcelable
}
