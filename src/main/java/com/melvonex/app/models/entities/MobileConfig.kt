/*
 * Reads the v2_movieone key into a flag that is null when absent.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MobileConfig(
    @SerializedName("v2_movieone") val newOneUiEnabled: Boolean?
)
