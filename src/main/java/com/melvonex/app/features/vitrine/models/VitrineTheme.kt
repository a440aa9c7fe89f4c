/*
 * Lists the showcase display themes, each bound by Gson to its lowercase JSON name.
 */
package com.melvonex.app.features.vitrine.models

import com.google.gson.annotations.SerializedName

enum class VitrineTheme() {
    @SerializedName("thumbplay")
    THUMB_PLAY,

    @SerializedName("thumbnail")
    THUMBNAIL,

    @SerializedName("theater")
    THEATER,

    @SerializedName("brick")
    BRICK,
}
