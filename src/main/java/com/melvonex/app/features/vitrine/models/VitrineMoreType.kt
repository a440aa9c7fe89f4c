/*
 * Lets Gson turn the JSON values grid, infinity and slider into these constants.
 */
package com.melvonex.app.features.vitrine.models

import com.google.gson.annotations.SerializedName
@Suppress("EnumEntryName")
enum class VitrineMoreType {
    @SerializedName("grid")
    GRID,
    @SerializedName("infinity")
    INFINITIVE,
    @SerializedName("slider")
    SLIDER
}
