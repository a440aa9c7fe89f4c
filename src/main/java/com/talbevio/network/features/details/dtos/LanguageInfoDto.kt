package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonClass

/**
 * Its properties are constructor parameters, so the adapter sets them from the response.
 * They default to empty strings when absent.
 */
@JsonClass(generateAdapter = true)
class LanguageInfoDto(
    val name: String = "",
    val code: String = ""
)
