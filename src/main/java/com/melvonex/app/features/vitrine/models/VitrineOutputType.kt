/*
 * Lets Gson map seven JSON values onto constants; the JSON must use the serialized names, such as
 * taglist for TAG, not the constant names.
 */
package com.melvonex.app.features.vitrine.models

import com.google.gson.annotations.SerializedName
@Suppress("EnumEntryName")
enum class VitrineOutputType {
    @SerializedName("movie")
    MOVIE,
    @SerializedName("poster")
    POSTER,
    @SerializedName("taglist")
    TAG,
    @SerializedName("crew")
    CREW,
    @SerializedName("headerslider")
    HEADER_SLIDER,
    @SerializedName("livetv")
    LIVE_TV,
    @SerializedName("webinapp")
    WEB_VIEW
}
