/*
 * Describes the JSON shape of a movie's general details so Moshi can parse it, with each
 * snake_case key mapped through @Json to a nullable Kotlin property. Nested objects reuse other
 * DTO types, and hasCover reports whether any cover image source came back.
 */
package com.talbevio.network.features.details.dtos

import com.talbevio.network.features.category.CategoryDto
import com.talbevio.network.features.vitrine.NetworkMovie
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import genre.RawGenre

/**
 * Every property is nullable, and only badgeMovies has a default, so it is the one argument a
 * direct constructor call may omit.
 */
@JsonClass(generateAdapter = true)
data class GeneralMovieInfoDto(
    @Json(name = "uid")
    val uid: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "title_en")
    val enTitle: String?,
    @Json(name = "descr")
    val description: String?,
    @Json(name = "descr_title")
    val descriptionTitle: String?,
    @Json(name = "imdb_rate")
    val imdbRate: String?,
    @Json(name = "movie_detail")
    val movieDetail: String?,
    @Json(name = "age_range")
    val ageRange: String?,
    @Json(name = "cover")
    val coverUrl: String?,
    @Json(name = "cover_data")
    val coverData: CoversDto?,
    @Json(name = "movie_logo")
    val movieLogo: String?,
    @Json(name = "director")
    val director: List<PersonDto>?,
    @Json(name = "categories")
    val categories: List<CategoryDto>?,
    @Json(name = "thumbnails")
    val thumbnails: ThumbnailsDto?,
    @Json(name = "thumbplay")
    val thumbPlay: ThumbPlayDto?,
    @Json(name = "duration")
    val duration: DurationDto?,
    @Json(name = "serial")
    val serial: NetworkMovie.Serial?,
    @Json(name = "countries")
    val countries: List<CountryDto>?,
    @Json(name = "HD")
    val hd: HdDto?,
    @Json(name = "message")
    val message: MovieMessageDto?,
    @Json(name = "online_release")
    val onlineCinemaMessage: OnlineCinemaMessageDto?,
    @Json(name = "dubbed")
    val dubbed: DubbedDto?,
    @Json(name = "badge_movies")
    val badgeMovies: AccessibilityVersionsDto? = null,
    @Json(name = "pro_year")
    val producedYear: Int?,
    @Json(name = "subtitle")
    val subtitlesList: SubtitleDto?,
    @Json(name = "rel_data")
    val relData: RelData?,
    @Json(name = "episode_season_count")
    val episodeSeasonCount: String?,
    @Json(name = "exclusive")
    val exclusive: ExclusiveDto?,
    @Json(name = "active_features")
    val activeFeatures: List<RawGenre>?,
) {
    // Holds rel_data. Only its rel_type_txt text is mapped, and the whole object may itself be
    // null on the parent.
    @JsonClass(generateAdapter = true)
    data class RelData(
        @Json(name = "rel_type_txt")
        val relTypeText: String?,
    )

    // Returns true when any one of four sources is present: a non-empty coverUrl, any coverData
    // object (its contents are not inspected), or a non-empty large or small thumbPlay image. For
    // example, with coverUrl and coverData null, thumbPlay.large null and thumbPlay.small
    // non-empty, the result is true.
    fun hasCover(): Boolean {
        /**
         * The checks short-circuit from left to right. A null thumbPlay turns thumbPlay?.large
         * into null, which isNullOrEmpty counts as empty, so that branch yields false rather than
         * throwing.
         */
        return coverUrl.isNullOrEmpty().not() ||
                coverData != null ||
                thumbPlay?.large.isNullOrEmpty().not() ||
                thumbPlay?.small.isNullOrEmpty().not()
    }
}
