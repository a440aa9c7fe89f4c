/*
 * Names the kinds of link target; Gson maps each JSON string to a constant, and two helpers
 * convert a raw string or an ordinal index.
 */
package com.melvonex.app.features.vitrine.models

import com.google.gson.annotations.SerializedName
enum class LinkType {
    @SerializedName("list")
    LIST,

    @SerializedName("movie")
    MOVIE,

    @SerializedName("nolink")
    NO_LINK,

    @SerializedName("cat")
    CATEGORY,

    @SerializedName("tag")
    TAG,

    @SerializedName("page")
    PAGE,

    @SerializedName("home")
    HOME,

    @SerializedName("user")
    USER,

    @SerializedName("link")
    LINK,

    @SerializedName("web-inapp")
    WEB_IN_APP,

    @SerializedName("web")
    WEB,

    @SerializedName("closeBox")
    CLOSE,

    @SerializedName("close")
    CLOSE_PAGE,

    @SerializedName("purchase")
    PURCHASE,

    @SerializedName("player")
    Player,

    @SerializedName("live")
    LIVE,

    @SerializedName("bookmark")
    BOOKMARK,
}

/**
 * Matches only eleven strings; any other, including "close", "live" or "bookmark", gives NO_LINK.
 */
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
    // Indexes by declaration order, so reordering the constants changes results; valid values are
    // 0 to 16, e.g. 2 gives NO_LINK, and others throw IndexOutOfBoundsException.
    return LinkType.entries[value]
}
