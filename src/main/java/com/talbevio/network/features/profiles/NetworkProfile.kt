/*
 * Holds one profile entry read from JSON; every field is nullable, so a missing or null key just
 * yields null.
 */
package com.talbevio.network.features.profiles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProfile(
    @Json(name = "name")
    val name: String?,
    @Json(name = "level_id")
    val levelId: String?,
    @Json(name = "avatar")
    val avatarUrl: String?,
    @Json(name="age_range_title")
    val ageRangeTitle: String?,

)
