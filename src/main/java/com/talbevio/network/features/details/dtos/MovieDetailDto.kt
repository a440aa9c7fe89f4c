/*
 * Models the movie-detail JSON payload for Moshi: a crew list, an album of media items and a
 * single trailer item that shares the AlbumData shape. Every property is nullable, so a missing
 * key or a JSON null leaves it null instead of failing the parse.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieDetailDto(
    @Json(name = "crewData") val crewData: List<NetworkProfile>?,
    @Json(name = "albumData") val albumData: List<AlbumData>?,
    @Json(name = "aparatTrailer") val trailer: AlbumData?
) {

    @JsonClass(generateAdapter = true)
    data class NetworkProfile(
        @Json(name = "profile_image") val profileImage: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "role_name") val roleName: String?,
        @Json(name = "link_key") val moviesListLink: String?,
        @Json(name = "post_info") val postInfo: NetworkCrewTitle?
    )

    @JsonClass(generateAdapter = true)
    data class NetworkCrewTitle(@Json(name = "title") val title: String?)

    @JsonClass(generateAdapter = true)
    data class AlbumData(
        @Json(name = "type") val type: MediaType?,
        @Json(name = "title") val title: String?,
        @Json(name = "file_link") val fileLink: String?,
        @Json(name = "big_poster") val bigPoster: String?,
        @Json(name = "small_poster") val smallPoster: String?,
        @Json(name = "img_src_l") val imgSrcLarge: String?,
        @Json(name = "img_src_m") val imgSrcMedium: String?,
        @Json(name = "duration") val duration: String?
    ) {
        enum class MediaType {
            @Json(name = "video")
            VIDEO,

            @Json(name = "photo")
            PHOTO
        }

        /**
         * Video items use the poster fields and every other item, including one whose type is
         * null, uses the img_src fields; for example, type PHOTO with imgSrcLarge set returns
         * imgSrcLarge and ignores bigPoster.
         */
        val largeImage: String?
            get() = if (isVideo) bigPoster else imgSrcLarge

        val smallImage: String?
            get() = if (isVideo) smallPoster else imgSrcMedium

        /**
         * A null type compares unequal to VIDEO, so it gives false without a null check.
         */
        val isVideo: Boolean
            get() = MediaType.VIDEO == type
    }
}
