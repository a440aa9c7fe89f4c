/*
 * Gson maps icon strings for three bar entries, each in dark, colored and light variants, from
 * JSON keys that differ from the property names.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IconBar(
    @SerializedName("vitrin") val vitrineDark: String?,
    @SerializedName("vitrin_colored") val vitrineColored: String?,
    @SerializedName("vitrin_light") val vitrineLight: String?,
    @SerializedName("category") val categoryDark: String?,
    @SerializedName("category_colored") val categoryColored: String?,
    @SerializedName("category_light") val categoryLight: String?,
    @SerializedName("mine") val mineDark: String?,
    @SerializedName("mine_colored") val mineColored: String?,
    @SerializedName("mine_light") val mineLight: String?
)
