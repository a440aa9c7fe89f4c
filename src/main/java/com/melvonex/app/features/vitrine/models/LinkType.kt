package com.melvonex.app.features.vitrine.models

fun findLinkTypeOfString(value: String) = when (value) {
    "link" -> LinkType.LINK
    "page" -> LinkType.PAGE
    "cat" -> LinkType.CATEGORY
    "user" -> LinkType.USER
    "tag" -> LinkType.TAG
    "movie" -> LinkType.MOVIE
    "list" -> LinkType.LIST
    "home" -> LinkType.HOME
    "web" -> LinkType.WEB
    "closeBox" -> LinkType.CLOSE
    "web-inapp" -> LinkType.WEB_IN_APP
    else -> LinkType.NO_LINK
}

fun getLinkTypeFromOrdinal(value: Int): LinkType {
    // The ordinal must be within the entry count, or this throws; reordering LinkType entries
    // changes the mapping.
    return LinkType.entries[value]
}
