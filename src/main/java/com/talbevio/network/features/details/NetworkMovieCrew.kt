/*
 * Models the crew section of a movie's details: one actor group and a list of other groups. Each
 * group pairs a title in several languages with person profiles, and every field is nullable, so
 * absent keys parse to null.
 */
package com.talbevio.network.features.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMovieCrew(
    @Json(name = "ActorCrewData") val actorCrewInfo: NetworkCrewInfo?,
    @Json(name = "OtherCrewData") val otherCrewInfo: List<NetworkCrewInfo>?
) {
    @JsonClass(generateAdapter = true)
    data class NetworkCrewInfo(
        @Json(name = "post_info") val crewTitle: NetworkCrewTitle?,
        @Json(name = "profile") val profiles: List<NetworkProfile>?
    )
    @JsonClass(generateAdapter = true)
    data class NetworkProfile(
        @Json(name = "profile_image") val profileImage: String?,
        @Json(name = "name_fa") val nameFa: String?,
        @Json(name = "name_en") val nameEn: String?,
        @Json(name = "link_key") val moviesListLink: String?
    )

    @JsonClass(generateAdapter = true)
    data class NetworkCrewTitle(
        @Json(name = "title_fa") val titleFa: String?,
        @Json(name = "title_en") val titleEn: String?,
        @Json(name = "title_ar") val titleAr: String?
    )
}
