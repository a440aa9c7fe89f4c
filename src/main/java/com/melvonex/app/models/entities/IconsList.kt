package com.melvonex.app.models.entities

import annotation.Keep2
import com.google.gson.annotations.SerializedName

/**
 * Both entries are nullable, so a response without "splash" or "icon_bar" still parses.
 */
@Keep2
data class IconsList(
    @SerializedName("splash") val splashIcon: String?,
    @SerializedName("icon_bar") val iconBar: IconBar?
)
