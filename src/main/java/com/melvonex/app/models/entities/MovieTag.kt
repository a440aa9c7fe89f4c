/*
 * Holds two non-null strings, title and title_en, for one tag.
 */
package com.melvonex.app.models.entities

data class MovieTag(
    val title: String,
    val title_en: String,
)
