package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonClass

/**
 * Its properties are fixed vals in the class body, not constructor parameters. The adapter
 * therefore never sets them and they always stay empty strings.
 */
@JsonClass(generateAdapter = true)
class LanguageInfoDto {
    val name: String = ""
    val code: String = ""
}
