/*
 * Gson maps a movie detail payload into these types: the crew, the album media, one trailer and
 * the reviews. Each top-level field is nullable, so a missing key gives null instead of failing
 * the parse. AlbumData picks its thumbnails by media type.
 */
package com.melvonex.app.features.detail

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.melvonex.app.details.models.Review

@Keep
data class MovieDetailResponse(
    @SerializedName("crewData") val crewData: List<Profile>?,
    @SerializedName("albumData") val albumData: List<AlbumData>?,
    @SerializedName("aparatTrailer") val trailerData: TrailerData?,
    @SerializedName("reviewData") val reviewData: ArrayList<Review>?,
) {
    @Keep
    data class AlbumData(
        @SerializedName("type") val type: MediaType?,
        @SerializedName("title") val title: String,
        @SerializedName("file_link") val file_link: String?,
        @SerializedName("big_poster") val big_poster: String?,
        @SerializedName("small_poster") val small_poster: String?,
        @SerializedName("img_src_l") val img_src_l: String?,
        @SerializedName("img_src_m") val img_src_m: String?,
        @SerializedName("duration") val duration: String?,
    ) {
        /**
         * Gson matches each constant by its lowercase name or its uppercase alternate. Any other
         * string leaves type null.
         */
        enum class MediaType {
            @SerializedName(value = "video", alternate = ["VIDEO"])
            VIDEO,
            @SerializedName(value = "photo", alternate = ["PHOTO"])
            PHOTO,
        }

        /**
         * A null type gives false, so an item with no type or an unknown type counts as a photo.
         */
        val isVideo: Boolean
            get() = MediaType.VIDEO == type
        /**
         * A video uses big_poster. A photo, or an item with a null type, uses img_src_l.
         */
        val bigThumb: String?
            get() = if (isVideo) big_poster else img_src_l
        /**
         * This follows the same rule as bigThumb: a video uses small_poster and anything else uses
         * img_src_m.
         */
        val smallThumb: String?
            get() = if (isVideo) small_poster else img_src_m
    }

    /**
     * This pairs one post title with a list of profiles. The crewData field of the response holds
     * Profile items directly, not this type.
     */
    @Keep
    data class CrewData(
        @SerializedName("post_info") val postInfo: PostInfo?,
        @SerializedName("profile") val profiles: List<Profile>?,
    )

    @Keep
    data class Profile(
        @SerializedName("profile_image") val profileImage: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("role_name") val roleName: String?,
        @SerializedName("link_key") val moviesListLink: String?,
        @SerializedName("post_info") val postInfo: PostInfo?,
    )

    @Keep
    data class PostInfo(
        @SerializedName("title") val title: String?,
    )

    /**
     * Gson fills this from the response's aparatTrailer key, not from a key named trailerData.
     */
    @Keep
    data class TrailerData(
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("thumb") val thumb: String?,
        @SerializedName("file_link") val fileLink: String?,
    )
}
