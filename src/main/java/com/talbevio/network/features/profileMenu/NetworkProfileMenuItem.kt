/*
 * Describes one profile menu entry as read from JSON: a link type, a link key, a default title and
 * optional titles per language. Every field is nullable, so a key missing from the payload gives
 * null rather than a parse failure.
 */
package com.talbevio.network.features.profileMenu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProfileMenuItem(
    @Json(name = "link_type")
    val linkType: LinkType2?,
    @Json(name = "link_key")
    val linkKey: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "multi_lang")
    val multiLang: List<NetworkLanguageTitle>?
) {
    @JsonClass(generateAdapter = true)
    data class NetworkLanguageTitle(
        @Json(name = "title_type")
        val languageCode: String?,
        @Json(name = "title_text")
        val languageTitle: String?
    )

    enum class LinkType2 {
        @Json(name = "theme")
        THEME,

        @Json(name = "about")
        ABOUT,

        @Json(name = "lang")
        LANG,

        @Json(name = "web-inapp")
        WEB,

        @Json(name = "profile")
        PROFILE,

        @Json(name = "activate")
        ACTIVATE
    }
}
