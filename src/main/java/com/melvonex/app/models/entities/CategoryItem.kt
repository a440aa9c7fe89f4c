package com.melvonex.app.models.entities

import B8.c_2
import L.p_2
import com.melvonex.app.features.vitrine.models.LinkType

/**
 * Only id, linkType and linkKey may be null; cnt is held as a String, not a number.
 */
@p_2
data class CategoryItem(
    val id: String?,
    val title: String,
    val title_en: String,
    val cnt: String,
    val cover: String,
    @c_2("link_type")
    val linkType: LinkType?,
    @c_2("link_key")
    val linkKey: String?,
)
