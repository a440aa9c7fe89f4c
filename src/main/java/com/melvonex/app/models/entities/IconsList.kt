/*
 * Gson model pairing the splash icon with the icon bar set; both may be absent.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IconsList(
    @SerializedName("splash") val splashIcon: String?,
    @SerializedName("icon_bar") val iconBar: IconBar?
)
