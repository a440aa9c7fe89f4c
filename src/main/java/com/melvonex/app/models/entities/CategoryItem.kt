/*
 * Holds one category entry parsed by Gson; properties without an annotation, such as title_en and
 * cnt, match JSON keys only by their exact names.
 */
package com.melvonex.app.models.entities

import com.google.gson.annotations.SerializedName
import com.melvonex.app.features.vitrine.models.LinkType

data class CategoryItem(
    val id: String?,
    val title: String,
    val title_en: String,
    val cnt: String,
    val cover: String,
    @SerializedName("link_type")
    val linkType: LinkType?,
    @SerializedName("link_key")
    val linkKey: String?,
)
